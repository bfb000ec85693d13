/*
 * Receives a message id, which may be null, from pull-to-refresh.
 */
package sh.whisper.whipser.message.widget;

public interface IdSelectCallback {
    void onIdSelected(Long id);
}
