/*
 * Works like Deferred but is tied to a CancelFlag: a success that arrives after the flag is set
 * cancels the Result instead of completing it, and errors go through ResultTask.
 */
package unnamed;

public class SourceDeferred<T> implements ResultListener<T> {
    final CancelFlag source;
    final Future<T> future;

    public SourceDeferred(CancelFlag source) {
        this.source = source;
        this.future = Result.create();
    }

    public Result<T> get() {
        return this.future.getTask();
    }

    @Override
    public void onSuccess(T value) {
        Result.call(new SetOrCancelTask(this, value));
    }

    @Override
    public void onError(ApiException error) {
        Result.call(new ResultTask(this, error));
    }
}
