package unnamed;

/**
 * An exception without a stack trace, used to report errors to Tencent analytics.
 */
class StacklessException extends Exception {
	/**
	 * Holds the tracker that created the report.
	 */
	final AnalyticsTracker owner;

	StacklessException(AnalyticsTracker owner, String message, Throwable cause) {
		super(message, cause);
		this.owner = owner;
	}

	/**
	 * Replaces the trace with an empty array, so building this exception costs no stack walk.
	 */
	@Override
	public Throwable fillInStackTrace() {
		setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
