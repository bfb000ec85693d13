/*
 * Handles a tab click by mapping the tab's tag to a page and setting it as an explicit source
 * change. It does none of the skip-flag or userSelected handling that TabCheckedListener does.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

import sh.whisper.whipser.common.widget.tabstrip.OnTabClickListener;
import sh.whisper.whipser.common.widget.tabstrip.SlantedTabGroup;

import unnamed.PageRef;

class TabChildClickListener implements OnTabClickListener {
    final FeedTabGroupBinder owner;

    TabChildClickListener(FeedTabGroupBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onTabClicked(SlantedTabGroup parent, int checkedId) {
        // The id must be found inside the tab group, or v is null and getTag throws.
        View v = parent.findViewById(checkedId);
        Object tag = v.getTag();
        PageRef source = owner.binder.tagToSource(tag);
        owner.tabPresenter.setSource(source, true);
    }
}
