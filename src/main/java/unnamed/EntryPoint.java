/*
 * Names where a page was entered from. getValue and toString both return the lowercase text that
 * analytics events carry.
 */
package unnamed;

public enum EntryPoint {
	Feed("feed"),
	Browser("browser"),
	Settings("settings"),
	Group("group"),
	Conversation("conversation"),
	Chat("chat"),
	More("more");

	private final String value;

	EntryPoint(String value) {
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
