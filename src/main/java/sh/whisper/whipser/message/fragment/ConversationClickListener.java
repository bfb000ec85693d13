/*
 * Routes taps on inbox rows. While the adapter is in selection mode, a tap toggles that row's
 * selection by list position; otherwise the tap opens the conversation in a chat screen.
 */
package sh.whisper.whipser.message.fragment;

import android.view.View;

import sh.whisper.whipser.message.model.ConversationModel;
import sh.whisper.whipser.message.widget.ConversationClickCallback;

class ConversationClickListener implements ConversationClickCallback {

    final ConversationsFragment f;

    ConversationClickListener(final ConversationsFragment f) {
        this.f = f;
    }

    @Override
    public void onConversationClicked(final ConversationModel entry, int position, View view) {
        if (f.conversationsView.getAdapter().isSelectionMode()) {
            f.presenter.toggleSelection(position, view);
        } else {
            f.openConversation(entry);
        }
    }
}
