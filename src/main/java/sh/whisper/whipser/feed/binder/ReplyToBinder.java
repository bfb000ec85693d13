/*
 * Passes the presenter's current reply target to the reply input on each invocation, together with
 * the shared Picasso instance, so the editor shows whom the user is replying to.
 */
package sh.whisper.whipser.feed.binder;

import com.squareup.picasso.Picasso;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.SendReplyPresenter;
import sh.whisper.whipser.feed.widget.SendReplyEditText;

final class ReplyToBinder implements Callback {

    final SendReplyEditText editText;
    final SendReplyPresenter presenter;
    final Picasso picasso;

    ReplyToBinder(SendReplyEditText editText, SendReplyPresenter presenter, Picasso picasso) {
        this.editText = editText;
        this.presenter = presenter;
        this.picasso = picasso;
    }

    @Override
    public void invoke() {
        editText.setReplyTo(presenter.getReplyTo(), picasso);
    }
}
