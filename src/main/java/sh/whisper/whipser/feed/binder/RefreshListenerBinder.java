/*
 * Attaches a refresh listener to the swipe layout while bound and removes it on unbind, so swipes
 * reach the presenter only between bind and unbind.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.widget.SwipeRefreshLayout;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.common.presenter.ListPresenter;

class RefreshListenerBinder implements Binder {
    final FeedRefreshBinder outer;
    final ListPresenter presenter;
    final SwipeRefreshLayout refreshLayout;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * The listener is built once and reused, so every rebind sets the same instance.
     */
    RefreshListenerBinder(FeedRefreshBinder outer, ListPresenter presenter, SwipeRefreshLayout refreshLayout) {
        this.outer = outer;
        this.presenter = presenter;
        this.refreshLayout = refreshLayout;
        this.refreshListener = new RefreshListener(this);
    }

    @Override public void bind() {
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override public void unbind() {
        refreshLayout.setOnRefreshListener(null);
    }
}
