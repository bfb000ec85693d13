/*
 * Passes the done action, or an Enter press reported as IME_NULL, to the editor's query listener
 * as a submitted query.
 */
package sh.whisper.whipser.create.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    final NicknameEditor editor;

    SubmitEditorActionListener(NicknameEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // With no listener set, or for any other action, it returns false and leaves the action to
        // the TextView's own handling.
        boolean didSubmit = (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_NULL) &&
                editor.onTextListener != null;
        if(didSubmit) {
            return editor.onTextListener.onQuerySubmit(v.getText().toString());
        }

        return false;
    }
}
