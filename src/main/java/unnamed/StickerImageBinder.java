/*
 * Callback that points a NetworkImageView at the sticker presenter's URL each time it is invoked.
 * It receives the image view directly, not a parent view to search.
 */
package unnamed;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.message.presenter.StickerItemPresenter;

final class StickerImageBinder implements Callback {

    final StickerItemPresenter presenter;
    final NetworkImageView imageView;

    StickerImageBinder(NetworkImageView imageView, StickerItemPresenter presenter) {
        this.imageView = imageView;
        this.presenter = presenter;
    }

    @Override
    public void invoke() {
        imageView.setImageUrl(presenter.getUrl());
    }
}
