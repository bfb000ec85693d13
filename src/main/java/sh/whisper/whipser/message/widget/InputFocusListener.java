/*
 * Logs each focus change on the message input and, when focus is gained, reports the focused field
 * to the input bar's listener.
 */
package sh.whisper.whipser.message.widget;

import android.view.View;
import android.widget.EditText;

import unnamed.Logger;

class InputFocusListener implements View.OnFocusChangeListener {

    final MessageInputBar inputBar;

    InputFocusListener(MessageInputBar inputBar) {
        this.inputBar = inputBar;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Logger.verbose(MessageInputBar.class.getName(), "onFocusChange");
        if (hasFocus && inputBar.focusListener != null) {
            // The cast means this listener must only be attached to EditText views.
            inputBar.focusListener.onEditTextAttached((EditText) view);
        }
    }
}
