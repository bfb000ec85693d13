/*
 * Signals that the chat's data changed, carrying no arguments.
 */
package sh.whisper.whipser.message.widget;

public interface DataChangedCallback {
    void onDataChanged();
}
