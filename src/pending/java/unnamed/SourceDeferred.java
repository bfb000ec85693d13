package unnamed;

public class SourceDeferred<T> implements ResultListener<T> {
    final CancelFlag source;
    final Future future;

    public SourceDeferred(CancelFlag source) {
        this.source = source;
        this.future = Result.future();
    }

    public Result<T> get() {
        return this.future.get();
    }

    @Override
    public void onSuccess(T value) {
        Result.submit(new SetOrCancelTask(this, value));
    }

    @Override
    public void onError(ApiException error) {
        Result.submit(new ResultTask(this, error));
    }
}
