/*
 * Sets a reply's avatar to a fixed icon for the viewer's own replies or the whisper author's, and
 * otherwise to the profile image loaded from its URL with Picasso.
 */
package sh.whisper.whipser.feed.binder;

import com.squareup.picasso.Picasso;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

final class AvatarBinder implements Callback {

    final ReplyItemPresenter presenter;
    final NetworkImageView avatarView;
    final Picasso picasso;

    AvatarBinder(ReplyItemPresenter presenter, NetworkImageView view, Picasso picasso) {
        this.presenter = presenter;
        this.avatarView = view;
        this.picasso = picasso;
    }

    @Override public void invoke() {
        String profileImageUrl = presenter.getAvatar();

        // byMe is tested first, so a reply that is both by the viewer and by the author shows the
        // viewer icon. Any image request on the view is cancelled before a fixed icon is set.
        if (presenter.getByMe()) {
            avatarView.cancelImageRequest();
            avatarView.setImageResource(R.drawable.icon_feed_its_me);
        } else if (presenter.getByOwner()) {
            avatarView.cancelImageRequest();
            avatarView.setImageResource(R.drawable.icon_feed_author);
        } else {
            avatarView.setDefaultImageResId(R.drawable.profile_image_default);
            avatarView.setImageUrl(profileImageUrl, picasso);
        }
    }
}
