/*
 * Shows how long ago a reply was posted, formatted by RelativeTime.formatElapsed. The update
 * happens only when the reply's text is non-empty; the time value itself is not checked.
 */
package unnamed;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;
import sh.whisper.whipser.message.widget.MessageReplyItemView;

final class ReplyTimeListener implements Callback {
    final ReplyItemPresenter presenter;
    final MessageReplyItemView view;

    ReplyTimeListener(ReplyItemPresenter presenter, MessageReplyItemView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void invoke() {
        if(!StringUtils.isEmpty(presenter.getText())) {
            view.setTimAgo(RelativeTime.formatElapsed(presenter.getTimeAgo()));
        };
    }
}
