/*
 * Called without arguments when the chat relay reports its done event.
 */
package sh.whisper.whipser.message.widget;

public interface EmptyCallback {
    void onEmpty();
}
