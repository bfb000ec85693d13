/*
 * Flattens a Result of a Result for continueWithTask: it copies the outer outcome into
 * completionSource, or chains onto the inner result and completes from that.
 */
package unnamed;

/**
 * Completes a result with the outcome of the result that a continuation returned: waits for that
 * inner result when there is one.
 */
class Dispatcher<R> implements Continuation<Result<R>, Void> {
    final Future<R> completionSource;

    Dispatcher(Future<R> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public Void then(Result<Result<R>> outer) {
        // Cancellation is checked before a fault, so a cancelled outer result passes on as
        // cancelled and not as an error.
        if (outer.isCancelled()) {
            completionSource.setCancelled();
        } else if (outer.isFaulted()) {
            completionSource.setError(outer.getError());
        } else if (outer.getResult() == null) {
            completionSource.setResult(null);
        } else {
            // The inner result's completion is forwarded through a ResultContinuation that holds
            // this dispatcher.
            outer.getResult().continueWith(new ResultContinuation(this));
        }
        return null;
    }
}
