/*
 * Turns a tab check event into an explicit page source change. The checked tab's tag is mapped to
 * a page through FeedTabBinder, and the change is marked as user selected.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

import sh.whisper.whipser.common.widget.tabstrip.OnTabCheckedListener;
import sh.whisper.whipser.common.widget.tabstrip.SlantedTabGroup;

import unnamed.PageRef;

class TabCheckedListener implements OnTabCheckedListener {

    final FeedTabGroupBinder owner;

    TabCheckedListener(FeedTabGroupBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onTabChecked(SlantedTabGroup parent, int checkedId) {
        // While skipNextCheck is true, the event is swallowed and only clears the flag.
        if (!owner.binder.skipNextCheck) {
            // A checked id of -1 is ignored, so no source is set and userSelected is left
            // unchanged.
            if (checkedId != -1) {
                owner.binder.userSelected = true;
                View v = parent.findViewById(checkedId);
                Object tag = v.getTag();
                PageRef source = owner.binder.tagToSource(tag);
                owner.tabPresenter.setSource(source, true);
            }
        } else {
            owner.binder.skipNextCheck = false;
        }
    }
}
