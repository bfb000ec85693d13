/*
 * Connects the reply input bar to the send-reply presenter. Each text change is stored as the
 * draft, and on submit the current draft is sent with the owner's source. ReplySendCallback then
 * shows a hint once the send completes.
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.common.widget.ReplyInputBar;
import sh.whisper.whipser.feed.presenter.SendReplyPresenter;

class ReplyInputHandler implements sh.whisper.whipser.common.widget.ReplyInputListener {

    final SendReplyPresenter sendReplyPresenter;
    final FeedItemBinder owner;

    ReplyInputHandler(FeedItemBinder owner, SendReplyPresenter presenter) {
        this.owner = owner;
        this.sendReplyPresenter = presenter;
    }

    @Override
    public void onTextChanged(ReplyInputBar view, String text) {
        sendReplyPresenter.setReplyDraft(text, false);
    }

    @Override
    public void onSubmit(ReplyInputBar view, String text) {
        sendReplyPresenter.sendCurrentDraft(owner.source).continueWith(new ReplySendCallback(this));
    }
}
