/*
 * Presenter binder that watches the list presenter's items key and, through FeedEmptyViewUpdater,
 * decides when the list view gets its empty view. It keeps the owning FeedTabBinder, whose
 * userSelected flag the updater reads and clears.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;
import android.widget.ListView;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.feed.presenter.FeedPresenter;

class FeedEmptyViewBinder extends PresenterBinder {
    final FeedTabBinder binder;
    final FeedPresenter feedPresenter;
    final View emptyView;
    final ListView listView;

    FeedEmptyViewBinder(FeedTabBinder binder, BasePresenter presenter, FeedPresenter feedPresenter, View emptyView, ListView listView) {
        super(presenter);
        this.binder = binder;
        this.feedPresenter = feedPresenter;
        this.emptyView = emptyView;
        this.listView = listView;
        add(ListPresenter.ITEMS_KEY, new FeedEmptyViewUpdater(this));
    }

}
