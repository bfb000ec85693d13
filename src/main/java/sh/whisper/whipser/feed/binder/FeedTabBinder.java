/*
 * Base binder that keeps a slanted tab strip, a page source presenter and a feed presenter in
 * step. On bind it first restores the checked tab from the presenter's current page, then binds
 * its three children: tab group listeners that turn taps into source changes, a source listener
 * that routes changes back into selectTab, and an empty view binder. Tabs are matched to pages
 * through view tags that hold feed keys. Subclasses map a page to a FeedSource and react to each
 * change.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;
import android.widget.ListView;

import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.widget.tabstrip.SlantedTabGroup;
import sh.whisper.whipser.feed.presenter.FeedPresenter;
import sh.whisper.whipser.feed.presenter.PageSourceBinder;
import sh.whisper.whipser.feed.usecase.FeedSource;

import unnamed.PageRef;

public abstract class FeedTabBinder extends CompositeBinder {
    private final PageSourceBinder tabPresenter;
    private final SlantedTabGroup tabGroup;
    private final FeedPresenter feedPresenter;
    /**
     * Starts true, so TabCheckedListener ignores the first check event it receives and then clears
     * this flag.
     */
    boolean skipNextCheck = true;
    /**
     * Set by TabCheckedListener when a checked tab picks a source. FeedEmptyViewUpdater clears it
     * and, while it is true, skips showing the empty view once. Starts true.
     */
    boolean userSelected = true;

    public FeedTabBinder(FeedPresenter feedPresenter, PageSourceBinder tabPresenter, final SlantedTabGroup tabGroup, ListView listView, View emptyView) {
        this.feedPresenter = feedPresenter;
        this.tabPresenter = tabPresenter;
        this.tabGroup = tabGroup;

        add(new FeedTabGroupBinder(this, tabPresenter, tabGroup))
                .add(new FeedSourceBinder(this, listView, tabPresenter))
                .add(new FeedEmptyViewBinder(this, feedPresenter, feedPresenter, emptyView, listView));
    }

    // Falls back to the first tab when no source has been chosen yet.
    private void restoreSelection(FeedPresenter feedPresenter, PageSourceBinder presenter, SlantedTabGroup tabGroup) {
        // When getConfig returns null, the first child's tag is mapped to a page and saved as a
        // non-explicit change. The tab group must have at least one child, or getChildAt(0) is
        // null and getTag throws.
        PageRef curPage = presenter.getConfig();
        Object tag;
        if (curPage == null) {
            tag = tabGroup.getChildAt(0).getTag();
            curPage = tagToSource(tag);
            presenter.setSource(curPage, false);
        } else {
            tag = sourceToTag(curPage);
        }

        // The tag from sourceToTag must equal a tab's tag; if no tab carries it, v is null and
        // getId throws.
        View v = tabGroup.findViewWithTag(tag);
        tabGroup.check(v.getId());
        // Restoring goes through updateFeedSource with both flags false, not through setFeedSource
        // as selectTab does.
        feedPresenter.updateFeedSource(getFeedSource(curPage), false, false);
    }

    @Override
    public void bind() {
        // Selection is restored before super.bind attaches the tab and source listeners, so the
        // check and setSource calls above happen while those listeners are unset.
        restoreSelection(feedPresenter, tabPresenter, tabGroup);
        super.bind();
    }

    /**
     * Tags are cast to String, so any tab tag that reaches here must be a feed key string, or a
     * ClassCastException is thrown.
     */
    protected PageRef tagToSource(Object tag) {
        String feedKey = (String) tag;
        return PageRef.fromFeedKey(feedKey);
    }

    protected Object sourceToTag(PageRef source) {
        return source.toFeedKey();
    }

    /**
     * Top offset that setSelectionFromTop uses after an explicit change; 0 puts the first row
     * flush with the top of the list.
     */
    protected int getTabOffset() {
        return 0;
    }

    /**
     * Steps run in this order: the subclass hook sees the change, the matching tab is checked, the
     * feed source is set, and for explicit changes only the list jumps back to its first item.
     */
    protected void selectTab(ListView listView, PageRef oldSource, PageRef newSource, boolean explicit) {
        onSourceChanged(oldSource, newSource);
        Object tag = sourceToTag(newSource);
        View v = tabGroup.findViewWithTag(tag);
        tabGroup.check(v.getId());
        feedPresenter.setFeedSource(getFeedSource(newSource), explicit);
        if (explicit) listView.setSelectionFromTop(0, getTabOffset());
    }

    protected abstract void onSourceChanged(PageRef oldSource, PageRef newSource);

    protected abstract FeedSource getFeedSource(PageRef newSource);

}
