/*
 * Feed tab binder for the groups intro screen, serving latest and popular sources of one shared
 * default feed. The base binder asks getFeedSource for each page's source and calls
 * onSourceChanged and selectTab on tab changes. Selecting a tab locks header scroll and registers
 * a one-shot adapter observer, which later resyncs the header and unlocks it.
 */
package sh.whisper.whipser.groups.fragment;

import android.database.DataSetObserver;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ListView;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.widget.tabstrip.SlantedTabGroup;
import sh.whisper.whipser.feed.binder.FeedTabBinder;
import sh.whisper.whipser.feed.presenter.FeedPresenter;
import sh.whisper.whipser.feed.presenter.PageSourceBinder;
import sh.whisper.whipser.feed.usecase.FeedSource;
import sh.whisper.whipser.groups.usecase.GroupFeedSource;

import unnamed.PageRef;

class GroupsIntroFeedBinder extends FeedTabBinder {
    final GroupsIntroFragment fragment;
    private final GroupFeedSource latestSource = new GroupFeedSource("default_school_feed", "latest");
    private final GroupFeedSource popularSource = new GroupFeedSource("default_school_feed", "popular");
    /**
     * Held in a field so every tab selection registers the same instance.
     */
    private final DataSetObserver observer;

    GroupsIntroFeedBinder(GroupsIntroFragment fragment, FeedPresenter presenter, PageSourceBinder pageSourceBinder, SlantedTabGroup tabs, ListView listView, View emptyView) {
        super(presenter, pageSourceBinder, tabs, listView, emptyView);
        this.observer = new GroupsIntroFeedObserver(this);
        this.fragment = fragment;
    }

    @Override
    protected FeedSource getFeedSource(PageRef pageRef) {
        FeedSource source;
        switch (pageRef.feedType) {
            case GroupsIntroLatest:
                source = latestSource;
                break;
            case GroupsIntroPopular:
                source = popularSource;
                break;
            // Any other feed type falls back to latest.
            default:
                source = latestSource;
                break;
        }
        return source;
    }

    @Override
    protected void onSourceChanged(PageRef oldSource, PageRef newSource) {
        // Ends the old page before beginning the new one.
        WApplication.getAnalytics().endPage(this.fragment.getActivity(), this.fragment.buildStateKey(oldSource));
        WApplication.getAnalytics().beginPage(this.fragment.getActivity(), this.fragment.buildStateKey(newSource));
        WApplication.getAnalytics().trackFeedChange(newSource.feedType);
    }

    @Override
    protected void selectTab(ListView feedView, PageRef newPageRef, PageRef oldPageRef, boolean isScroller) {
        super.selectTab(feedView, newPageRef, oldPageRef, isScroller);
        WApplication.getAnalytics().trackGroupFeedChange();
        this.fragment.scrollListener.lockScroll();
        this.fragment.scrollHelper.registerObserver();

        try {
            // A second registration before the observer's first data change throws
            // IllegalStateException, which is ignored.
            feedView.getAdapter().registerDataSetObserver(this.observer);
        } catch (IllegalStateException e) { /* observer is already registered */
        }
    }

    @Override
    protected int getTabOffset() {
        // Adds 0.5 then truncates: 12.6 gives 13, 12.4 gives 12, -12.6 gives -12.
        return (int) (ViewCompat.getTranslationY(fragment.headerView) + 0.5);
    }
}
