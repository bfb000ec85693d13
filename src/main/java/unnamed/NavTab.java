/*
 * Names navigation tabs; getValue and toString give the lowercase text sent with nav_change.
 */
package unnamed;

public enum NavTab {
	HOME("home"),
	GROUP("group"),
	MESSAGE("message"),
	MINE("mine");
	private final String value;

	NavTab(String value) {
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
