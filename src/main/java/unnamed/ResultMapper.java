/*
 * Runs delegate on a Result only when it succeeded. A fault becomes a new Result with the same
 * error, a cancellation becomes a new cancelled Result, and otherwise delegate runs through
 * continueWithTask.
 */
package unnamed;

class ResultMapper<T, S> implements Continuation<T, Result<S>> {

	final Result<T> initial;
	final Continuation<T, Result<S>> delegate;

	ResultMapper(Result<T> initial, Continuation<T, Result<S>> delegate) {
		this.initial = initial;
		this.delegate = delegate;
	}

	public Result<S> mapResult(Result<T> result) {
		if (result.isFaulted()) {
			return Result.forError(result.getError());
		}
		if (result.isCancelled()) {
			return Result.cancelled();
		}
		return result.continueWithTask(delegate);
	}

	@Override
	public Result<S> then(Result<T> result) {
		return mapResult(result);
	}
}
