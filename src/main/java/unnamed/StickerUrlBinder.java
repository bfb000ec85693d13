/*
 * Attaches a StickerImageBinder to the presenter's "url" key so the image view follows the
 * sticker's URL.
 */
package unnamed;

import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.message.presenter.StickerItemPresenter;

public class StickerUrlBinder {

    public static void bindStickerUrl(NetworkImageView view, StickerItemPresenter presenter) {
        presenter.subscribeAndPublish("url", new StickerImageBinder(view, presenter));
    }
}
