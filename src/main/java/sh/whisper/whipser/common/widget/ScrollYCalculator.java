/*
 * Tracks how far the list has scrolled and relays scroll-state changes to the attacher. While
 * position 0 is visible, scrollY is read directly from that child's offset. Further down, scrollY
 * adds the change in offset of the first or last child remembered from the previous callback. On
 * reaching idle, it runs every pending task from a copy of the list, because each task removes
 * itself.
 */
package sh.whisper.whipser.common.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayList;

/* Accumulates the list's total scrollY from the offsets of its first and last visible children. */
public class ScrollYCalculator implements AbsListView.OnScrollListener, ScrollStateListener {
	
	private final boolean enabled;
	
   int scrollY;

	int firstPosition;
	int firstOffset;
	
	int lastPosition;
	int lastOffset;
	
	View lastView;
	View headerView;
	
	final ScrollResponderAttacher attacher;

    public ScrollYCalculator(ScrollResponderAttacher attacher) {
        this.attacher = attacher;
        enabled = false;
    }

	public int getScrollY() {
		return scrollY;
	}
	
	private boolean isVisible(View view, int position) {
		return position >= attacher.listView.getFirstVisiblePosition() &&
			position <= attacher.listView.getLastVisiblePosition();
	}
	
	private int getChildOffset(int position) {
		return getViewOffset(attacher.listView.getChildAt(position - attacher.listView.getFirstVisiblePosition()));
	}
	
	private int getViewOffset(View view) {
		// The offset is the list's own scrollY minus the child's top: a child whose top is at -40
		// with list scrollY 0 gives 40. A missing child counts as top 0.
		return attacher.listView.getScrollY() - (view != null ? view.getTop() : 0);
	}
	
	private int getOffset(int position, View view) {
		return getChildOffset(position);
	}
	
	private void updateScrollY() {
		// With no children there is nothing to measure, so scrollY and the snapshots keep their
		// last values.
		if (attacher.listView.getChildCount() <= 0) return;
		
		if (attacher.listView.getFirstVisiblePosition() == 0) {
			// At the top of the list, the offset of child 0 replaces the accumulated value instead
			// of adding to it.
			scrollY = getChildOffset(0);
		} else {
			int delta = 0;
			
			// Prefers the remembered first item if it is still visible, otherwise the remembered
			// last item. If item 5 had offset 10 and now has 35, scrollY grows by 25. If neither
			// item is visible, delta stays 0 and that jump is not counted.
			if (isVisible(headerView, firstPosition)) {
				delta = getOffset(firstPosition, headerView) - firstOffset;
			} else if (isVisible(lastView, lastPosition)) {
				delta = getOffset(lastPosition, lastView) - lastOffset;
			}
			scrollY += delta;
		}
		
		// These values form the snapshot that the next call measures its delta against.
		headerView = attacher.listView.getChildAt(0);
		firstPosition = attacher.listView.getFirstVisiblePosition();
		firstOffset = getOffset(firstPosition, headerView);
		
		lastView = attacher.listView.getChildAt(attacher.listView.getChildCount() - 1);
		lastPosition = attacher.listView.getLastVisiblePosition();
		lastOffset = getOffset(lastPosition, lastView);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		attacher.scrollState = scrollState;
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && attacher.pendingRunnables.size() > 0) {
			// Iterates a copy because each PendingRunnable removes itself from pendingRunnables
			// while running.
			for (Runnable runnable : new ArrayList<Runnable>(attacher.pendingRunnables)) {
				runnable.run();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		updateScrollY();
	}

	@Override
	public void onScrollChanged(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		updateScrollY();
	}
	
	public static final String STATE_SCROLL_Y = "ScrollYCalculator.STATE_SCROLL_Y";
	
	public void saveState(Bundle state) {
		state.putInt(STATE_SCROLL_Y, scrollY);
	}
	
	public void restoreState(Bundle state) {
		// A missing key restores 0.
		scrollY = state.getInt(STATE_SCROLL_Y, 0);
	}
}
