/*
 * Owns the two tab strip listeners: it attaches them on bind and detaches them on unbind.
 * TabCheckedListener handles tab check events and TabChildClickListener is registered as the
 * checked-child click listener. Both map the tab's tag to a page through FeedTabBinder and set it
 * as an explicit source.
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.common.widget.tabstrip.OnTabCheckedListener;
import sh.whisper.whipser.common.widget.tabstrip.OnTabClickListener;
import sh.whisper.whipser.common.widget.tabstrip.SlantedTabGroup;
import sh.whisper.whipser.feed.presenter.PageSourceBinder;

class FeedTabGroupBinder implements Binder {
    final FeedTabBinder binder;
    final PageSourceBinder tabPresenter;
    final SlantedTabGroup tabGroup;
    OnTabCheckedListener checkListener;
    OnTabClickListener clickListener;

    FeedTabGroupBinder(FeedTabBinder binder, PageSourceBinder tabPresenter, SlantedTabGroup tabGroup) {
        this.binder = binder;
        this.tabPresenter = tabPresenter;
        this.tabGroup = tabGroup;
        // The listeners are created once, so every bind attaches the same instances.
        this.checkListener = new TabCheckedListener(this);
        this.clickListener = new TabChildClickListener(this);
    }

    @Override
    public void bind() {
        tabGroup.setOnCheckedChangeListener(checkListener);
        tabGroup.setCheckedChildClickListener(clickListener);
    }

    @Override
    public void unbind() {
        // The cast picks the OnTabCheckedListener overload when passing null.
        tabGroup.setOnCheckedChangeListener((OnTabCheckedListener) null);
        tabGroup.setCheckedChildClickListener(null);
    }
}
