/*
 * Watches the reply input. Each edit enables or disables the send button from the current text,
 * and after each edit the text is stored as the presenter's draft.
 */
package sh.whisper.whipser.feed.binder;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import sh.whisper.whipser.R;
import sh.whisper.whipser.feed.presenter.SendReplyPresenter;
import sh.whisper.whipser.feed.widget.SendReplyEditText;

final class ReplyTextWatcher implements TextWatcher {

    final SendReplyEditText editText;
    final Button sendButton;
    final SendReplyPresenter presenter;

    ReplyTextWatcher(SendReplyEditText editText, Button sendButton, SendReplyPresenter presenter) {
        this.editText = editText;
        this.sendButton = sendButton;
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole editor text, not just the changed range. Any non-empty text, even
        // whitespace, enables the button in green; empty text disables it with a fixed hex color.
        if (!editText.getText().toString().isEmpty()) {
            sendButton.setEnabled(true);
            sendButton.setTextColor(sendButton.getResources().getColor(R.color.whisper_green));
        } else {
            sendButton.setEnabled(false);
            sendButton.setTextColor(Color.parseColor("#bdbcbc"));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The draft is pushed in afterTextChanged, once the editable holds its final content for
        // this edit.
        presenter.setReplyDraft(editText.getText().toString(), false);
    }
}
