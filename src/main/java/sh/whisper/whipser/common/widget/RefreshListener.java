/*
 * Two callbacks: onRefresh with no arguments, and onRefreshingChanged taking a boolean flag.
 */
package sh.whisper.whipser.common.widget;

public interface RefreshListener {

    void onRefresh();

    void onRefreshingChanged(boolean isRefreshing);
}
