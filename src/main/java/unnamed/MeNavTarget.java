/*
 * Names the targets of the me_nav_change event; getValue and toString both return its lowercase
 * text.
 */
package unnamed;

public enum MeNavTarget {
	MY_WHISPER("my_whisper"),
	MY_HEART("my_heart"),
	NOTIFICATION("notification");
	private final String value;

	MeNavTarget(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value;
	}
}
