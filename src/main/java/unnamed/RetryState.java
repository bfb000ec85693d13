/*
 * Marks an attempt as the first one or a retry. toString gives the lowercase text that analytics
 * sends as the source.
 */
package unnamed;

public enum RetryState {
	Initial("initial"),
	Retry("retry");
	private final String value;

	RetryState(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
