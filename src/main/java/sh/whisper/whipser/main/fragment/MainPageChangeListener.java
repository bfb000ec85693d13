/*
 * Reacts to page selection in the main pager by reporting the tab to analytics and recording the
 * matching entry point in tabTracker. Positions 0 to 3 follow MainFragment.fragmentClasses, and
 * both switches ignore other positions. The same tabTracker instance is handed to the create
 * button binder, so the binder sees the latest selected tab.
 */
package sh.whisper.whipser.main.fragment;

import android.support.v4.view.ViewPager;

import sh.whisper.whipser.WApplication;

import unnamed.EntryPoint;
import unnamed.FeedSourceHolder;
import unnamed.NavTab;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainFragment owner;
    FeedSourceHolder tabTracker;

    MainPageChangeListener(MainFragment owner) {
        this.owner = owner;
        tabTracker = new FeedSourceHolder();
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Both switches use one mapping: 0 home and feed, 1 group, 2 message and conversation, 3
        // mine and more.
        switch (i) {
            case 0: {
                WApplication.getAnalytics().trackNavChange(NavTab.HOME);
            }
            break;
            case 1: {
                WApplication.getAnalytics().trackNavChange(NavTab.GROUP);
            }
            break;
            case 2: {
                WApplication.getAnalytics().trackNavChange(NavTab.MESSAGE);
            }
            break;
            case 3: {
                WApplication.getAnalytics().trackNavChange(NavTab.MINE);
            }
            break;

        }
        switch (i) {
            case 0: {
                tabTracker.setFeedType(EntryPoint.Feed);
            }
            break;
            case 1: {
                tabTracker.setFeedType(EntryPoint.Group);
            }
            break;
            case 2: {
                tabTracker.setFeedType(EntryPoint.Conversation);
            }
            break;
            case 3: {
                tabTracker.setFeedType(EntryPoint.More);
            }
            break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
