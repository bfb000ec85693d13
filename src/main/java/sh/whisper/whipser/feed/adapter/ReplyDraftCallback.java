/*
 * Copies the presenter's reply draft into the input bar's text field each time "replyDraft" is
 * published, replacing whatever text the field held.
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.ReplyInputBar;
import sh.whisper.whipser.feed.presenter.SendReplyPresenter;

class ReplyDraftCallback implements Callback {

    final FeedItemBinder owner;
    final ReplyInputBar inputBar;
    final SendReplyPresenter presenter;

    ReplyDraftCallback(FeedItemBinder owner, ReplyInputBar inputBar, SendReplyPresenter presenter) {
        this.owner = owner;
        this.inputBar = inputBar;
        this.presenter = presenter;
    }

    @Override
    public void invoke() {

        inputBar.getInputBar().setText(presenter.getReplyDraft());
    }
}
