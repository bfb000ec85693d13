/*
 * Continuation that ignores the load result and returns the repository's current sticker
 * collection.
 */
package unnamed;

class StickerLoadContinuation implements Continuation<Void, Object>  {
    final StickerRepository repository;

    StickerLoadContinuation(StickerRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object then(Result<Void> result) {
        return repository.stickers;
    }
}
