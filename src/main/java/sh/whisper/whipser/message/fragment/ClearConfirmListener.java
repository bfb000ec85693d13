/*
 * Handles the answer to the block confirmation dialog opened from the conversations action mode.
 * Choice 1 blocks the selected conversations, and any answer then finishes the mode.
 */
package sh.whisper.whipser.message.fragment;

import android.content.DialogInterface;
import android.support.v7.view.ActionMode;

import unnamed.ConfirmListener;

class ClearConfirmListener implements ConfirmListener {

    final ConversationsActionModeCallback callback;
    final ActionMode mode;
    ClearConfirmListener(final ConversationsActionModeCallback callback, final ActionMode mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onChoice(DialogInterface dialog, int which) {
        if (which == 1) {
            callback.f.presenter.blockSelection();
        }
        // Finishing the mode runs onDestroyActionMode, which clears the selection and shows the
        // toolbar again.
        mode.finish();
    }
}
