/*
 * Callback that, each time it runs, loads the presenter's current image URL into the card_image
 * view. That view is looked up once, in the constructor. The owner and view fields are kept, but
 * invoke only uses the presenter and imageView.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.view.View;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

/**
 * Callback that loads the presenter's image URL into the card's network image view.
 */
class CardImageHolder implements Callback {
    final WhisperCardBinder owner;
    final View view;
    final WhisperCardPresenter presenter;
    NetworkImageView imageView;

    CardImageHolder(WhisperCardBinder owner, View view, WhisperCardPresenter presenter) {
        this.owner = owner;
        this.view = view;
        this.presenter = presenter;
        this.imageView = (NetworkImageView) view.findViewById(R.id.card_image);
    }

    @Override
    public void invoke() {
        // The URL is read at call time, so each call shows the presenter's latest value.
        imageView.setImageUrl(presenter.getImageUrl());
    }
}
