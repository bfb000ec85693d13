package unnamed;

/**
 * Hands back the repository's stickers once a load task has ended.
 */
class StickerLoadContinuation implements g<Void, Object>  {
    final StickerRepository repository;

    StickerLoadContinuation(StickerRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object a(h<Void> result) {
        return repository.stickers;
    }
}
