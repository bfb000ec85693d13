/*
 * When the send-reply presenter publishes a new reply target under "replyTo", this raises the
 * keyboard on the bar's edit field and shows that target in the bar.
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.ReplyInputBar;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.presenter.SendReplyPresenter;

import unnamed.KeyboardUtils;

class ReplyToCallback implements Callback {

    final FeedItemBinder owner;
    final ReplyInputBar inputBar;
    final SendReplyPresenter presenter;

    ReplyToCallback(FeedItemBinder owner, ReplyInputBar inputBar, SendReplyPresenter presenter) {
        this.owner = owner;
        this.inputBar = inputBar;
        this.presenter = presenter;
    }

    @Override
    public void invoke() {
        KeyboardUtils.showKeyboard(inputBar.getInputBar().getEditText());
        Reply replyTo = presenter.getReplyTo();
        inputBar.setReplyTo(replyTo, false);
    }
}
