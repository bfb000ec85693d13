/*
 * Sets a reply row's nickname whenever the presenter publishes it. A null or empty nickname leaves
 * the view as it was. Otherwise, the user's own reply shows the localized "anonymous" string
 * instead of the real nickname.
 */
package unnamed;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;
import sh.whisper.whipser.message.widget.MessageReplyItemView;

final class ReplyNicknameListener implements Callback {

    final ReplyItemPresenter presenter;
    final MessageReplyItemView view;

    ReplyNicknameListener(ReplyItemPresenter presenter, MessageReplyItemView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void invoke() {
        if(!StringUtils.isEmpty(presenter.getNickname())) {
            view.setNickname(presenter.getByMe()?view.getResources().getString(R.string.anonymous):presenter.getNickname());
        };
    }
}
