/*
 * Connects a page source presenter to the tab binder. While bound, source changes go to
 * FeedSourceListener, which forwards them with this binder's list view to FeedTabBinder.selectTab.
 * Unbind removes the listener.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.ListView;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.feed.presenter.PageSourceBinder;
import sh.whisper.whipser.feed.presenter.PageSourceChangeListener;

class FeedSourceBinder implements Binder {
    final FeedTabBinder binder;
    final ListView listView;
    final PageSourceBinder tabPresenter;
    PageSourceChangeListener sourceListener;

    FeedSourceBinder(FeedTabBinder binder, ListView listView, PageSourceBinder tabPresenter) {
        this.binder = binder;
        this.listView = listView;
        this.tabPresenter = tabPresenter;
        this.sourceListener = new FeedSourceListener(this);
    }

    @Override
    public void bind() {
        tabPresenter.setListener(sourceListener);
    }

    @Override
    public void unbind() {
        // The cast picks the PageSourceChangeListener overload of setListener when passing null.
        tabPresenter.setListener((PageSourceChangeListener) null);
    }
}
