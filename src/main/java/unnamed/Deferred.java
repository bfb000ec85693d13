/*
 * Bridges callback-style delivery to a Result: a caller takes the task from get(), and the
 * callbacks complete it later.
 */
package unnamed;

/**
 * Listener that completes a pending Result with the delivered value or error.
 */
public class Deferred<T> implements ResultListener<T> {
    /**
     * There is one pending Future per listener, so every get() call returns the same task.
     */
    final Future<T> future = Result.create();

    public Result<T> get() {
        return this.future.getTask();
    }

    @Override
    public void onSuccess(T value) {
        Result.call(new SetValueTask(this, value));
    }

    @Override
    public void onError(ApiException error) {
        Result.call(new SetErrorTask(this, error));
    }

    public static <T> Deferred<T> create() {
        return new Deferred<>();
    }
}
