/*
 * Navigation choices, BACK and CLOSE, each carrying a fixed integer code.
 */
package sh.whisper.whipser.create.widget;

public enum NavigationAction {
    BACK(0),
    CLOSE(1);

    final int code;

    NavigationAction(int code) {
        this.code = code;
    }
}
