/*
 * Handles the nickname clear button by emptying the text unless a close listener is set and
 * reports itself ready.
 */
package sh.whisper.whipser.create.widget;

import android.view.View;

/**
 * The nickname's clear button; unless the close listener handles it, the field is emptied.
 */
class CloseClickListener implements View.OnClickListener {
    final NicknameEditor editor;

    CloseClickListener(NicknameEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // A null listener counts as not ready, so clearing is the default.
        if (editor.onCloseListener == null || !editor.onCloseListener.isReady()) {
            editor.setText("");
        }
    }
}
