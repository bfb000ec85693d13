/*
 * Keeps the reply bar's submit button in step with the send-reply presenter's canReply flag.
 * FeedItemBinder subscribes it under "canReply", so the button is enabled exactly when the
 * presenter says a reply can be sent.
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.ReplyInputBar;
import sh.whisper.whipser.feed.presenter.SendReplyPresenter;

class CanReplyCallback implements Callback {

    final FeedItemBinder owner;
    final ReplyInputBar inputBar;
    final SendReplyPresenter presenter;

    CanReplyCallback(FeedItemBinder owner, ReplyInputBar inputBar, SendReplyPresenter presenter) {
        this.owner = owner;
        this.inputBar = inputBar;
        this.presenter = presenter;
    }

    @Override
    public void invoke() {
        inputBar.getInputBar().setEnableSubmit(presenter.getCanReply());
    }
}
