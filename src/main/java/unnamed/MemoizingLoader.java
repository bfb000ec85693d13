/*
 * When chained after a Result, passes faults and cancellation straight through and otherwise maps
 * the value to a key. The first request for a key starts fetch, and later requests that arrive
 * before it finishes share its outcome. An entry lives only while its fetch is pending.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Coalesces concurrent requests with matching keys into one pending fetch.
 */
public abstract class MemoizingLoader<T, R, Key> implements Continuation<T, Result<R>> {
    /**
     * Maps each key to the Future of its in-flight fetch; CacheRemover deletes the entry after the
     * outcome is forwarded.
     */
    ConcurrentHashMap<Key, Future> cache = new ConcurrentHashMap();

    @Override
    public Result<R> then(Result<T> result) {
        return load(result);
    }

    public Result<R> load(Result<T> input) {
        Result<R> created;
        if (input.isFaulted()) {
            created = Result.forError(input.getError());
        } else if (input.isCancelled()) {
            created = Result.cancelled();
        } else {
            T source = input.getResult();

            try {
                Key key = keyOf(source);
                Future memoized = (Future) this.cache.get(key);
                if (memoized == null) {
                    Future created2 = Result.create();
                    // If two threads miss at the same time, only the one whose putIfAbsent returns
                    // null starts the fetch, and the other takes the winner's Future.
                    memoized = (Future) this.cache.putIfAbsent(key, created2);
                    if (memoized == null) {
                        memoized = created2;
                        fetchAndCache(key, source, created2);
                    }
                }
                created = memoized.getTask();
            } catch (Exception e) {
                return Result.forError(e);
            }
        }
        return created;
    }

    private void fetchAndCache(Key key, T source, Future destination) {
        try {
            fetch(source).continueWith(new ResultForwarder(this, destination)).continueWith(new CacheRemover(this, key));
        } catch (Exception e) {
            // If fetch throws before returning a Result, the key is cleared so later requests
            // retry, and anyone waiting gets the error.
            this.cache.remove(key);
            destination.setError(e);
        }
    }

    protected abstract Key keyOf(T t);

    protected abstract Result<R> fetch(T t);
}
