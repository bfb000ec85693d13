/*
 * Background task that builds the default stickers into the repository.
 */
package unnamed;

import java.util.concurrent.Callable;

class StickerLoadTask implements Callable<Void>{
    final StickerRepository repository;

    StickerLoadTask(StickerRepository repository) {
        this.repository = repository;
    }

    @Override
    public Void call() throws Exception {
        repository.stickers = DefaultStickerFactory.createDefaultStickers();
        // This is set after the assignment, so a true flag means the stickers field is filled.
        repository.loaded = true;
        return null;
    }
}
