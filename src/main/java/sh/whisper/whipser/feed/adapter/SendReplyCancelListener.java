/*
 * Cancels replying to a specific reply by clearing the send presenter's reply target when the
 * action fires.
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.common.widget.OnActionListener;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.presenter.SendReplyPresenter;

class SendReplyCancelListener implements OnActionListener {

    final SendReplyPresenter sendReplyPresenter;
    final FeedItemBinder owner;

    SendReplyCancelListener(FeedItemBinder owner, SendReplyPresenter presenter) {
        this.owner = owner;
        this.sendReplyPresenter = presenter;
    }

    @Override
    public void onAction() {
        // The cast selects the Reply overload of setReplyTo for the null argument.
        sendReplyPresenter.setReplyTo((Reply) null, false);
    }
}
