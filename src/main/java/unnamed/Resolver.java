/*
 * Passes a finished Result on to the secondary continuation unless it failed or was cancelled. A
 * failure becomes a new error Result carrying the same error, and a cancellation becomes a new
 * cancelled Result.
 */
package unnamed;

class Resolver implements Continuation {

    final Result primary;
    final Continuation secondary;

    Resolver(Result primary, Continuation secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object then(Result result) {
        return resolve(result);
    }

    public Result resolve(Result result) {
        if (result.isFaulted()) return Result.forError(result.getError());
        if (result.isCancelled()) return Result.cancelled();

        return result.continueWith(secondary);
    }
}
