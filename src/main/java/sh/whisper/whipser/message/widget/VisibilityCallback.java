/*
 * Reports a visibility change, with an overlay flag and a position.
 */
package sh.whisper.whipser.message.widget;

public interface VisibilityCallback {
    void onVisibilityChanged(boolean overlay, int position);
}
