/*
 * Specializes FeedTabBinder for FeedListFragment. Page references are resolved to feed sources
 * through the fragment's FeedSourceProvider, and each source switch is reported to analytics.
 * Selecting a tab also registers the fragment's scroll observer, after the base selection has run.
 */
package sh.whisper.whipser.feed.fragment;

import android.view.View;
import android.widget.ListView;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.widget.tabstrip.SlantedTabGroup;
import sh.whisper.whipser.feed.binder.FeedTabBinder;
import sh.whisper.whipser.feed.presenter.FeedPresenter;
import sh.whisper.whipser.feed.presenter.PageSourceBinder;
import sh.whisper.whipser.feed.usecase.FeedSource;

import unnamed.PageRef;

class FeedListBinder extends FeedTabBinder {
    final FeedListFragment fragment;

    FeedListBinder(FeedListFragment fragment, FeedPresenter presenter, PageSourceBinder presenter2, SlantedTabGroup tabGroup, ListView listView, View emptyView) {
        super(presenter, presenter2, tabGroup, listView, emptyView);
        this.fragment = fragment;
    }

    @Override
    protected FeedSource getFeedSource(PageRef source) {
        // The PageRef is turned into a feed key, which is then looked up by id in the fragment's
        // provider.
        String key = source.toFeedKey();
        return fragment.feedSourceProvider.getSourceById(key);
    }

    @Override
    protected void onSourceChanged(PageRef before, PageRef after) {
        // The old page is ended before the new one begins, so the two tracked pages never overlap.
        // Both tags come from buildPresenterTag, so they have the form "FeedListFragment."
        // followed by the feed type.
        WApplication.getAnalytics().endPage(fragment.getActivity(), fragment.buildPresenterTag(before));
        WApplication.getAnalytics().beginPage(fragment.getActivity(), fragment.buildPresenterTag(after));
        WApplication.getAnalytics().trackFeedChange(after.feedType);
    }

    @Override
    protected void selectTab(ListView listView, PageRef before, PageRef after, boolean scrollToPosition) {
        super.selectTab(listView, before, after, scrollToPosition);
        fragment.scrollHelper.registerObserver();
    }
}
