/*
 * Click handler bound to one tab index; a click moves the strip's view pager to that page.
 */
package sh.whisper.whipser.common.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final PagerSlidingTabStrip owner;

    final int position;

    TabClickListener(PagerSlidingTabStrip owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        owner.viewPager.setCurrentItem(position);
    }
}
