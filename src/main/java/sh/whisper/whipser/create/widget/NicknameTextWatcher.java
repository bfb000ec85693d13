/*
 * Keeps the nickname editor's clear button in step with its text and forwards every edit to the
 * editor's text listener; only afterTextChanged does any work.
 */
package sh.whisper.whipser.create.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear button while there is a nickname and reports each change to the listener.
 */
class NicknameTextWatcher implements TextWatcher {
    final NicknameEditor editor;

    NicknameTextWatcher(NicknameEditor editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text hides the button, so deleting the last letter leaves a length of 0 and passes
        // false.
        editor.setCloseButtonVisible(s.length() > 0);
        // With no listener set, the change is only shown, not reported.
        if (editor.onTextListener != null) {
            editor.onTextListener.onQueryChange(s.toString());
        }
    }
}
