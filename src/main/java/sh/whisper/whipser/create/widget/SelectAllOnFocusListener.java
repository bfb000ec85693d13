/*
 * When the editor's EditText gains focus, moves the cursor to the end of its text; no text is
 * selected.
 */
package sh.whisper.whipser.create.widget;

import android.view.View;

class SelectAllOnFocusListener implements View.OnFocusChangeListener {
    final NicknameEditor editor;

    SelectAllOnFocusListener(NicknameEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            editor.editText.setSelection(editor.editText.length());
        }
    }
}
