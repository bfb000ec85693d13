package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.presenter.ReplyListener;
import sh.whisper.whipser.feed.widget.SendReplyEditText;

import unnamed.KeyboardUtils;

/**
 * Raises the keyboard on the reply input each time the presenter reports a reply. Nothing happens
 * when the listener was built with a null input.
 */
final class ReplySentListener implements ReplyListener {

    final SendReplyEditText editText;

    ReplySentListener(SendReplyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onReply(Reply reply) {
        if (editText != null) {
            KeyboardUtils.showKeyboard(editText);
        }
    }
}
