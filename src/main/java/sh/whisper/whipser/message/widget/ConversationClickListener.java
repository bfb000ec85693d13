/*
 * Turns list item taps into conversation click callbacks by resolving the tapped position to a
 * model through the conversations view's adapter.
 */
package sh.whisper.whipser.message.widget;

import android.view.View;
import android.widget.AdapterView;

import sh.whisper.whipser.message.model.ConversationModel;

class ConversationClickListener implements AdapterView.OnItemClickListener {

    final ConversationsView conversationsView;

    ConversationClickListener(ConversationsView conversationsView) {
        this.conversationsView = conversationsView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener registered the adapter is not queried at all; the row id argument is
        // ignored and only position selects the model.
        if (conversationsView.conversationClickListener != null) {
            ConversationModel conversationModel = conversationsView.adapter.getConversation(position);
            conversationsView.conversationClickListener
                    .onConversationClicked(conversationModel, position, view);
        }
    }
}
