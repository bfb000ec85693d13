/*
 * Reacts only after each edit of an InputBar's text field. It refreshes the bar's submit state,
 * then passes the whole new text to the bar's inputListener.
 */
package sh.whisper.whipser.common.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the submit button in step with the text and reports each change to the bar's listener.
 */
class InputBarTextWatcher implements TextWatcher {
    final InputBar inputBar;

    InputBarTextWatcher(InputBar inputBar) {
        this.inputBar = inputBar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        inputBar.updateSubmitState();
        // The listener is optional; with none set, only the submit state is updated.
        if (inputBar.inputListener != null)
            inputBar.inputListener.onTextChanged(inputBar, s.toString());
    }
}
