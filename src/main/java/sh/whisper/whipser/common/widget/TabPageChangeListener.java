/*
 * Keeps a tab strip in step with its view pager: scroll progress is stored on the strip, scrolls
 * it and redraws it; going idle re-aligns it to the current page; and selection highlights the tab
 * only when the strip's tabSwitch flag is set. Each event is then passed on to the strip's own
 * page change listener, if one is set.
 */
package sh.whisper.whipser.common.widget;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final PagerSlidingTabStrip owner;

    TabPageChangeListener(PagerSlidingTabStrip owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        owner.currentPosition = position;
        owner.positionOffset = positionOffset;

        // The pixel offset is the page fraction times the width of the tab at that position, e.g.
        // 0.25 across a 200px tab gives 50.
        owner.scrollToTab(position, (int) (positionOffset * owner.tabsContainer.getChildAt(position).getWidth()));

        owner.invalidate();

        if (owner.pageChangeListener != null) {
            owner.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            owner.scrollToTab(owner.viewPager.getCurrentItem(), 0);
        }

        if (owner.pageChangeListener != null) {
            owner.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (owner.tabSwitch)
            owner.highlightTab(position);

        if (owner.pageChangeListener != null) {
            owner.pageChangeListener.onPageSelected(position);
        }
    }
}
