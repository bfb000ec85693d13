/*
 * Turns a finished result into one with no value: cancellation is checked first, then fault, and
 * any other result becomes a success holding null.
 */
package unnamed;

/**
 * Drops the value of a result, keeping its error or cancellation.
 */
class VoidContinuation<T> implements Continuation<T, Result<Void>> {
    @Override
    public Result<Void> then(Result<T> result) {
        if (result.isCancelled()) {
            return Result.cancelled();
        }
        if (result.isFaulted()) {
            return Result.forError(result.getError());
        }
        return Result.forResult(null);
    }
}
