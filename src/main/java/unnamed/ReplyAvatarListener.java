/*
 * Sets a reply row's avatar whenever the presenter publishes its avatar value.
 */
package unnamed;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;
import sh.whisper.whipser.message.widget.MessageReplyItemView;

final class ReplyAvatarListener implements Callback {

    final ReplyItemPresenter presenter;
    final MessageReplyItemView view;

    ReplyAvatarListener(ReplyItemPresenter presenter, MessageReplyItemView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void invoke() {
        // A null or empty avatar leaves the view untouched, even for the user's own reply.
        if(!StringUtils.isEmpty(presenter.getAvatar())) {
            // The user's own replies show the anonymous drawable rather than the real avatar.
            if(presenter.getByMe()) {
                view.setAvatar(R.drawable.whisper_anon);
            } else {
                view.setAvatar(presenter.getAvatar());
            }


        };
    }
}
