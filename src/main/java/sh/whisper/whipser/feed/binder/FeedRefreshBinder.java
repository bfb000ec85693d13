/*
 * Connects a swipe-to-refresh layout to a list presenter both ways: changes to the presenter's
 * loading property show or hide the spinner, and a user swipe calls the presenter's refresh.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.widget.SwipeRefreshLayout;

import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.common.presenter.ListPresenter;

public class FeedRefreshBinder extends CompositeBinder {
    public FeedRefreshBinder(SwipeRefreshLayout refreshLayout, ListPresenter presenter) {
        this.add(new PresenterBinder(presenter).add("loading", new LoadingIndicatorBinding(this, refreshLayout, presenter)));
        this.add(new RefreshListenerBinder(this, presenter, refreshLayout));
    }
}
