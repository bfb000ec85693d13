/*
 * Feed tab binder for one group's screen, building latest and popular sources from the group's
 * feed id or id. The base binder maps each page to a source through getFeedSource and reports tab
 * changes through onSourceChanged and selectTab. selectTab logs analytics and registers the
 * pull-to-refresh and topic observers the screen needs. Unlike the intro binder, it never locks
 * header scroll.
 */
package sh.whisper.whipser.groups.fragment;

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

class GroupsShowFeedBinder extends FeedTabBinder {
    final GroupsShowFragment fragment;
    private final GroupFeedSource latestSource;
    private final GroupFeedSource popularSource;

    GroupsShowFeedBinder(GroupsShowFragment fragment, FeedPresenter presenter, PageSourceBinder pageSourceBinder, SlantedTabGroup tabs, ListView listView, View empty) {
        super(presenter, pageSourceBinder, tabs, listView, empty);
        this.fragment = fragment;
        // Reads fragment.group, so the group must be set before this binder is built; both sources
        // share its feed id.
        this.latestSource = new GroupFeedSource(fragment.group.getFeedIdOrId(), "latest");
        this.popularSource = new GroupFeedSource(fragment.group.getFeedIdOrId(), "popular");
    }

    @Override
    protected FeedSource getFeedSource(PageRef pageRef) {
        FeedSource source;
        switch (pageRef.feedType) {
            case GroupLatest:
                source = this.latestSource;
                break;
            case GroupPopular:
                source = this.popularSource;
                break;
            // Other feed types fall back to the latest source.
            default:
                source = this.latestSource;
                break;
        }
        return source;
    }

    @Override
    protected void onSourceChanged(PageRef oldSource, PageRef newSource) {
        // Ends the old page's analytics before beginning the new one.
        WApplication.getAnalytics().endPage(this.fragment.getActivity(), this.fragment.buildStateKey(oldSource));
        WApplication.getAnalytics().beginPage(this.fragment.getActivity(), this.fragment.buildStateKey(newSource));
        WApplication.getAnalytics().trackFeedChange(newSource.feedType);
    }

    @Override
    protected void selectTab(ListView feedView, PageRef newPageRef, PageRef oldPageRef, boolean isScroller) {
        super.selectTab(feedView, newPageRef, oldPageRef, isScroller);
        WApplication.getAnalytics().trackGroupFeedChange();
        // The scroll observer is registered only when the screen has pull-to-refresh.
        if (this.fragment.hasPullToRefresh()) {
            this.fragment.scrollHelper.registerObserver();
        }
        // Topic observation needs TOPIC membership and an existing topic controller; otherwise it
        // is skipped.
        if(this.fragment.groupType == GroupMembership.TOPIC && this.fragment.topicController != null) {
            this.fragment.topicController.registerObserver();
        }
    }
}
