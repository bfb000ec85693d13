/*
 * Builds a StickerCollection from the sticker packages that StickerPackageLoader reads from the
 * app's assets.
 */
package unnamed;

import sh.whisper.whipser.message.sticker.model.StickerCollection;

public class DefaultStickerFactory {

    static StickerCollection createDefaultStickers() {
        StickerCollection stickers = new StickerCollection();
        stickers.addSticker(new StickerPackageLoader().loadStickerPackages());
        return stickers;
    }

}
