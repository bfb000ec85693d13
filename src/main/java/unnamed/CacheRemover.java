/*
 * Continuation that drops a key from its owning loader's pending-request map once the chained step
 * finishes, whatever that step's outcome.
 */
package unnamed;

class CacheRemover implements Continuation {
    final MemoizingLoader owner;
    final Object key;

    CacheRemover(MemoizingLoader owner, Object key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object then(Result result) {
        return removeKey(result);
    }

    public Void removeKey(Result<Void> async) {
        this.owner.cache.remove(this.key);
        return null;
    }
}
