/*
 * Drives the message bar from its text: after each edit the send button is shown for non-empty
 * text, then the text goes to the bar's listener if one is set.
 */
package sh.whisper.whipser.message.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the send button while there is text, the more button otherwise, and reports each change to
 * the bar's listener.
 */
class InputTextWatcher implements TextWatcher {
    final MessageInputBar inputBar;

    InputTextWatcher(MessageInputBar inputBar) {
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
        // A length of 0 passes false, so deleting the last character brings the more button back.
        inputBar.setSendButtonVisibility(s.length() > 0);
        if (inputBar.textChangedListener != null) {
            inputBar.textChangedListener.onTextChanged(s.toString());
        }
    }
}
