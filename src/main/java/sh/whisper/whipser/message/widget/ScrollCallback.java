/*
 * Called without arguments when the chat relay reports its cancel event.
 */
package sh.whisper.whipser.message.widget;

public interface ScrollCallback {
    void onScroll();
}
