/*
 * Callback for scroll state and offset, flagged by user or momentum cause.
 */
package sh.whisper.whipser.common.widget;

public interface ScrollStateListener {
    public void onScrollChanged(int scrollState, int scrollX, boolean fromUserAction, boolean fromMomentum);
}
