package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Coalesces concurrent requests with matching keys into one pending fetch.
 */
public abstract class MemoizingLoader<T, R, Key> implements Continuation {
    ConcurrentHashMap<Key, Future> cache = new ConcurrentHashMap();

    @Override
    public Object apply(Result result) {
        return load(result);
    }

    public Result<R> load(Result<T> input) {
        Result<R> created;
        if (input.isError()) {
            created = Result.error(input.getError());
        } else if (input.isCancelled()) {
            created = Result.cancelled();
        } else {
            T source = input.getValue();

            try {
                Key key = keyOf(source);
                Future memoized = (Future) this.cache.get(key);
                if (memoized == null) {
                    Future created2 = Result.future();
                    memoized = (Future) this.cache.putIfAbsent(key, created2);
                    if (memoized == null) {
                        memoized = created2;
                        fetchAndCache(key, source, created2);
                    }
                }
                created = memoized.get();
            } catch (Exception e) {
                return Result.error(e);
            }
        }
        return created;
    }

    private void fetchAndCache(Key key, T source, Future destination) {
        try {
            fetch(source).then(new ResultForwarder(this, destination), Result.directExecutor).then(new CacheRemover(this, key));
        } catch (Exception e) {
            this.cache.remove(key);
            destination.setError(e);
        }
    }

    protected abstract Key keyOf(T t);

    protected abstract Result<R> fetch(T t);
}
