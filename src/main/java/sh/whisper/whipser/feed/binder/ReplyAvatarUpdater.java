/*
 * Chooses the avatar for a reply. A reply by the viewer or by the original poster gets a fixed
 * icon, after any image request is cancelled. Any other reply loads its avatar URL through
 * Picasso, with a loading placeholder.
 */
package sh.whisper.whipser.feed.binder;

import com.squareup.picasso.Picasso;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

final class ReplyAvatarUpdater implements Callback {
    final ReplyItemPresenter presenter;
    final NetworkImageView avatarView;
    final Picasso picasso;


    ReplyAvatarUpdater(ReplyItemPresenter presenter, NetworkImageView avatarView, Picasso picasso) {
        this.presenter = presenter;
        this.avatarView = avatarView;
        this.picasso = picasso;
    }

    @Override
    public void invoke() {
        String avatar = presenter.getAvatar();
        // The by-me check comes first, so a reply that is both by the viewer and by the owner
        // shows the viewer icon.
        if (presenter.getByMe()) {
            avatarView.cancelImageRequest();
            avatarView.setImageResource(R.drawable.ic_anon_me);
        } else if (presenter.getByOwner()) {
            avatarView.cancelImageRequest();
            avatarView.setImageResource(R.drawable.ic_anon_op);
        } else {
            // The avatar string is read in every case but used only on this branch.
            avatarView.setDefaultImageResId(R.drawable.ic_anon_loading);
            avatarView.setImageUrl(avatar, picasso);
        }
    }
}
