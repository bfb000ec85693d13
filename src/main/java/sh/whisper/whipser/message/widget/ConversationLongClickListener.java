/*
 * Turns list long presses into conversation long-click callbacks, looking up the model by position
 * in the conversations view's adapter.
 */
package sh.whisper.whipser.message.widget;

import android.view.View;
import android.widget.AdapterView;

import sh.whisper.whipser.message.model.ConversationModel;

class ConversationLongClickListener implements AdapterView.OnItemLongClickListener {

    final ConversationsView conversationsView;

    ConversationLongClickListener(ConversationsView conversationsView) {
        this.conversationsView = conversationsView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns true only when a listener received the event, which marks the long press as
        // consumed; with none registered it returns false and the list treats the press as
        // unhandled.
        boolean handled = false;
        if (conversationsView.longClickListener != null) {
            ConversationModel conversationModel = conversationsView.adapter.getConversation(position);
            conversationsView.longClickListener
                    .onConversationLongClicked(conversationModel, position, view);
            handled = true;
        }

        return handled;
    }
}
