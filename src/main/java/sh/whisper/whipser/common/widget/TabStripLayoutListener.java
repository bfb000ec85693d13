/*
 * Keeps a reference to the strip so that, on its first call, it can remove itself from the view
 * tree observer and then line the strip up with the pager.
 */
package sh.whisper.whipser.common.widget;

import android.view.ViewTreeObserver;

/**
 * Runs once after the tabs are laid out: scrolls the strip to the pager's current page.
 */
class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PagerSlidingTabStrip owner;

    TabStripLayoutListener(PagerSlidingTabStrip owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first stops later layout passes from scrolling the strip again.
        owner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        owner.currentPosition = owner.viewPager.getCurrentItem();
        owner.scrollToTab(owner.currentPosition, 0);
    }
}
