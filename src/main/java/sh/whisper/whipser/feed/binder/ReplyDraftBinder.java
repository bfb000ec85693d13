/*
 * Copies the send-reply presenter's stored draft into the reply input on each invocation,
 * overwriting whatever the input currently holds.
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.SendReplyPresenter;
import sh.whisper.whipser.feed.widget.SendReplyEditText;

final class ReplyDraftBinder implements Callback {

    final SendReplyEditText editText;
    final SendReplyPresenter presenter;

    ReplyDraftBinder(SendReplyEditText editText, SendReplyPresenter presenter) {
        this.editText = editText;
        this.presenter = presenter;
    }

    @Override
    public void invoke() {
        editText.setText(presenter.getReplyDraft());
    }
}
