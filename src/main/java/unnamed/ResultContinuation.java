/*
 * Continuation that copies a finished Result into its owning Dispatcher's completionSource as a
 * cancellation, an error or a value.
 */
package unnamed;

class ResultContinuation implements Continuation {
    final Dispatcher owner;

    ResultContinuation(Dispatcher dispatcher) {
        owner = dispatcher;
    }

    @Override
    public Object then(Result result) {
        return dispatch(result);
    }

    /**
     * Cancellation is checked before fault, so a result that reports both is forwarded as
     * cancelled. The method always returns null.
     */
    public Void dispatch(Result result) {
        if (result.isCancelled()) {
            owner.completionSource.setCancelled();
        } else if (result.isFaulted()) {
            owner.completionSource.setError(result.getError());
        } else {
            owner.completionSource.setResult(result.getResult());
        }

        return null;
    }
}
