/*
 * Handles the answer to the delete confirmation dialog from the conversations action mode. Choice
 * 1 deletes the selected conversations, and every answer then finishes the mode, which clears the
 * selection.
 */
package sh.whisper.whipser.message.fragment;

import android.content.DialogInterface;
import android.support.v7.view.ActionMode;

import unnamed.ConfirmListener;

class DeleteConfirmListener implements ConfirmListener {

    final ConversationsActionModeCallback callback;
    final ActionMode mode;
    DeleteConfirmListener(final ConversationsActionModeCallback callback, final ActionMode mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onChoice(DialogInterface dialog, int which) {
        if (which == 1) {
            callback.f.presenter.deleteSelection();
        }
        mode.finish();
    }
}
