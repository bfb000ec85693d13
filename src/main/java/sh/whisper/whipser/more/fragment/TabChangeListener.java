/*
 * Reacts to tab switches in MoreFragment: hides the previous tab's child, schedules a visibility
 * refresh of the new one, records the new tag, and then logs a navigation event for each of the
 * three known tab ids.
 */
package sh.whisper.whipser.more.fragment;

import android.widget.TabHost;

import sh.whisper.whipser.WApplication;

import unnamed.FeedTypes;
import unnamed.MeNavTarget;
import unnamed.StringUtils;

class TabChangeListener implements TabHost.OnTabChangeListener {

    final MoreFragment fragment;

    TabChangeListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabChanged(String tabId) {
        // This uses the old tag, so it must run before currentTab is overwritten below.
        fragment.refreshTab(fragment.currentTab, false);
        // Posted rather than run now, so the tag lookup happens after the tab host has added the
        // new child fragment.
        fragment.handler.post(new TabRefreshTask(this, tabId));
        fragment.currentTab = tabId;

        if (StringUtils.isEqual(tabId, FeedTypes.myWhispersKey)) {
            WApplication.getAnalytics().trackMeNavChange(MeNavTarget.MY_WHISPER);
        } else if (StringUtils.isEqual(tabId, FeedTypes.myHeartsKey)) {
            WApplication.getAnalytics().trackMeNavChange(MeNavTarget.MY_HEART);
        } else if (StringUtils.isEqual(tabId, FeedTypes.unusedFeedKey)) {
            WApplication.getAnalytics().trackMeNavChange(MeNavTarget.NOTIFICATION);
        }
    }
}
