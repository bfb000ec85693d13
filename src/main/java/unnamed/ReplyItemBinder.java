/*
 * Connects a reply row's view to its presenter by registering one listener for each of the keys
 * "text", "timeAgo", "nickname" and "avatar". Each listener reads the presenter and writes into
 * the same view.
 */
package unnamed;

import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;
import sh.whisper.whipser.message.widget.MessageReplyItemView;

public class ReplyItemBinder {

    public static void bindReplyItem(MessageReplyItemView view, ReplyItemPresenter presenter) {
        presenter.subscribeAndPublish("text", new ReplyTextListener(presenter, view));
        presenter.subscribeAndPublish("timeAgo", new ReplyTimeListener(presenter, view));
        presenter.subscribeAndPublish("nickname", new ReplyNicknameListener(presenter, view));
        presenter.subscribeAndPublish("avatar", new ReplyAvatarListener(presenter, view));
    }
}
