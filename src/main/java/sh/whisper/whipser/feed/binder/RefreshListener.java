/*
 * Forwards a user's swipe-to-refresh gesture to the list presenter's refresh.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshListenerBinder binder;

    RefreshListener(RefreshListenerBinder binder) {
        this.binder = binder;
    }

    @Override public void onRefresh() {
        binder.presenter.refresh();
    }
}
