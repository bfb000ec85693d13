/*
 * Callback that shows the swipe-refresh spinner while the list presenter reports loading and hides
 * it otherwise. It reads getLoading on each call, so the spinner follows the latest state.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.widget.SwipeRefreshLayout;

import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.common.presenter.Callback;

class LoadingIndicatorBinding implements Callback {
    final FeedRefreshBinder outer;
    final SwipeRefreshLayout refreshLayout;
    final ListPresenter presenter;

    LoadingIndicatorBinding(FeedRefreshBinder outer, SwipeRefreshLayout refreshLayout, ListPresenter presenter) {
        this.outer = outer;
        this.refreshLayout = refreshLayout;
        this.presenter = presenter;
    }

    @Override public void invoke() {
        refreshLayout.setRefreshing(presenter.getLoading());
    }
}
