/*
 * A template for loading. build stores the cancel flag, runs the subclass's createTask and
 * continues with itself on the UI thread. There, then passes the outcome to onSuccess or to
 * onError, which by default logs the error.
 */
package unnamed;

/**
 * Builds a loading task and hands its outcome to onSuccess or onError on the UI thread; nothing is
 * handed on once the task or its flag is cancelled.
 */
public abstract class ItemLoader<T> implements TaskBuilder<T>, Continuation<T, Result<T>> {
    private CancelFlag flag;

    @Override
    public Result<T> build(CancelFlag flag) {
        // The flag is stored for then, which runs later and checks it again, so build must run
        // before then.
        this.flag = flag;
        return createTask(flag).continueWithTask(this, Result.UI_THREAD_EXECUTOR);
    }

    @Override
    public Result<T> then(Result<T> result) {
        if (!result.isCancelled() && !flag.isCancelled()) {
            if (result.isFaulted()) {
                onError(result.getError());
            } else {
                onSuccess(result.getResult());
            }
        }
        // The same result is returned, so the chain after build completes exactly as the task did,
        // whether or not the callbacks ran.
        return result;
    }

    protected abstract Result<T> createTask(CancelFlag flag);

    protected abstract void onSuccess(T value);

    protected void onError(Exception e) {
        Logger.infoWithError(getClass().getSimpleName(), "load failed", e);
    }
}
