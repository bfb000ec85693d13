/*
 * Lazily created singleton that holds the sticker collection. A background StickerLoadTask fills
 * the collection and then sets loaded. Until that happens, getStickers returns null and getSticker
 * returns null for any id.
 */
package unnamed;

import sh.whisper.whipser.message.sticker.model.Sticker;
import sh.whisper.whipser.message.sticker.model.StickerCollection;

public class StickerRepository {

    private static StickerRepository instance;

    public static StickerRepository getInstance() {
        if (instance == null) {
            synchronized (StickerRepository.class) {
                if (instance == null) {
                    instance = new StickerRepository();
                }
            }
        }
        return instance;
    }

    StickerCollection stickers;
    boolean loaded = false;

    private StickerRepository() {
    }

    public void ensureLoaded() {
        if (!loaded) {
            loadStickersAsync();
        }
    }

    private Result<Void> loadStickersAsync() {
        return Result.callInBackground(new StickerLoadTask(this));
    }

    public Sticker getSticker(String stickerId, String partId) {
        return stickers != null ? stickers.getChild(stickerId, partId) : null;
    }

    public StickerCollection getStickers() {
        if (!loaded) {
            // Each call made before loaded turns true starts another load. The continuation's
            // value is discarded, so this call returns the field as it stands now.
            loadStickersAsync().continueWith(new StickerLoadContinuation(this));
        }
        return stickers;
    }

}
