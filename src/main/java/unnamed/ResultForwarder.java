/*
 * Copies a finished Result's outcome onto a pending Future: an error, a cancellation, or a value.
 */
package unnamed;

class ResultForwarder implements Continuation {
    final MemoizingLoader owner;
    final Future deferred;

    ResultForwarder(MemoizingLoader owner, Future deferred) {
        this.owner = owner;
        this.deferred = deferred;
    }

    @Override
    public Object then(Result result) {
        return forwardResult(result);
    }

    public Void forwardResult(Result result) {
        // Fault is checked before cancellation, so a result that reports both is forwarded as an
        // error.
        if (result.isFaulted()) {
            this.deferred.setError(result.getError());
        } else if (result.isCancelled()) {
            this.deferred.setCancelled();
        } else {
            this.deferred.setResult(result.getResult());
        }
        return null;
    }
}
