/*
 * Swipe-to-refresh layout with a fixed color scheme. When its first child is a FrameLayout, its
 * upward-scroll check looks at the visible list inside that child instead. The chosen scroll
 * target is cached and looked up again only when it is missing or no longer visible.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import sh.whisper.whipser.R;

public class WSwipeToRefreshLayout extends SwipeRefreshLayout {

    View scrollTarget;

    public WSwipeToRefreshLayout(Context context) {
        this(context, null);
    }

    public WSwipeToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set on every attach: four entries alternating two colors.
        this.setColorSchemeResources(R.color.color_scheme_1_primary_dark,
                R.color.color_scheme_1_text_light,
                R.color.color_scheme_1_primary_dark,
                R.color.color_scheme_1_text_light);
    }

    private View findScrollTarget() {

        // A cached target that became hidden or gone is replaced, so a list shown later in place
        // of a hidden one is picked up.
        if (null == this.scrollTarget || this.scrollTarget.getVisibility() != VISIBLE) {
            this.scrollTarget = getChildAt(0);
            if (scrollTarget instanceof FrameLayout) {
                // Falls back to the frame itself when no visible AbsListView is a direct child.
                View child = findAbsListView((FrameLayout) this.scrollTarget);
                if (child != null) {
                    this.scrollTarget = child;
                }
            }
        }

        return this.scrollTarget;
    }

    private AbsListView findAbsListView(ViewGroup parent) {

        AbsListView result = null;

        for (int i = 0, count = parent.getChildCount(); i < count; i += 1) {
            View child = parent.getChildAt(i);
            // Only direct children are searched, and the first visible list wins.
            if ((child instanceof AbsListView) && child.getVisibility() == VISIBLE) {
                result = (AbsListView) child;
                break;
            }
        }

        return result;
    }

    @Override
    public boolean canChildScrollUp() {
        // check the visible list inside the first child rather than the child itself
        View scrollTarget = findScrollTarget();
        boolean ret = false;
        // Before API 14 the check is done by hand. A list counts as scrolled when its first
        // visible row is past position 0 or the top row sits above the top padding, e.g. top -10
        // with padding 0. Other views check scrollY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (scrollTarget instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) scrollTarget;
                ret = absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                ret = scrollTarget.getScrollY() > 0;
            }
        } else {
            // A direction of -1 asks whether the view can still scroll toward its top.
            ret = ViewCompat.canScrollVertically(scrollTarget, -1);
        }
        return ret;
    }
}
