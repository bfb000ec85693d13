/*
 * Callback that loads the whisper presenter's image URL into the image NetworkImageView of a
 * notification item view.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.view.View;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.feed.presenter.WhisperPresenter;

class WhisperImageBinder implements Callback{
    final NotificationBinder owner;
    final View view;
    final WhisperPresenter presenter;
    NetworkImageView imageView;

    WhisperImageBinder(NotificationBinder owner, View view, WhisperPresenter presenter) {
        this.owner = owner;
        this.view = view;
        this.presenter = presenter;
        // The cast expects R.id.image in this layout to be a NetworkImageView; if it is not,
        // construction throws ClassCastException.
        imageView=(NetworkImageView)view.findViewById(R.id.image);
    }

    @Override
    public void invoke() {
        imageView.setImageUrl(presenter.getImageUrl());
    }
}
