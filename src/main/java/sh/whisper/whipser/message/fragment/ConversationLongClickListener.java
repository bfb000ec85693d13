/*
 * Enters selection on a long press. The pressed row is toggled by position, and then the action
 * mode starts. Long presses made while already selecting are ignored.
 */
package sh.whisper.whipser.message.fragment;

import android.view.View;

import sh.whisper.whipser.message.model.ConversationModel;
import sh.whisper.whipser.message.widget.ConversationLongClickCallback;

class ConversationLongClickListener implements ConversationLongClickCallback {

    final ConversationsFragment f;
    ConversationLongClickListener(final ConversationsFragment f) {
        this.f = f;
    }

    @Override
    public void onConversationLongClicked(final ConversationModel entry, final int position, final View view) {
        if (!f.conversationsView.getAdapter().isSelectionMode()) {
            // startActionMode finishes any open mode before starting a new one, so at most one
            // mode is active.
            f.presenter.toggleSelection(position, view);
            f.startActionMode();
        }
    }
}
