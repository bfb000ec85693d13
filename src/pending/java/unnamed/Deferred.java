package unnamed;

/**
 * Listener that completes a pending Result with the delivered value or error.
 */
public class Deferred<T> implements ResultListener<T> {
    final Future future = Result.future();

    public Result<T> get() {
        return this.future.get();
    }

    @Override
    public void onSuccess(T value) {
        Result.submit(new SetValueTask(this, value));
    }

    @Override
    public void onError(ApiException error) {
        Result.submit(new SetErrorTask(this, error));
    }

    public static <T> Deferred<T> create() {
        return new Deferred<>();
    }
}
