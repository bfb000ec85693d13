/*
 * A ListView that lets touch scrolling run past its content by configurable distances and reports
 * over-scroll positions to one listener. A two-bit mode picks which side may over-scroll: bit 1
 * for positive scrollY and bit 2 for scrollY at or below zero; both are on by default. The limits
 * replace the framework's values only for touch-driven scrolls, and onOverScrolled forwards to the
 * listener only for an enabled side.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class OverScrollListView extends ListView {

    private ScrollStateListener overScrollListener;

	private int maxOverScrollY = 0;
	private int maxOverScrollX = 0;
	// Bit 1: over-scroll at positive scrollY, bit 2: over-scroll at scrollY <= 0
	private int overScrollYMode = 3; 

	public OverScrollListView(Context context) {
		this(context, null);
	}
	public OverScrollListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public OverScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setMaxOverScrollY(int offset) {
		maxOverScrollY = offset;
	}
	public void setMaxOverScrollX(int offset) {
		maxOverScrollX = offset;
	}
	/**
	 * Takes the two-bit mask, not a boolean: 1 allows the bottom only, 2 the top only, 3 both, 0
	 * neither.
	 */
	public void setOverScrollYEnabled(int overScrollMode) {
		overScrollYMode = overScrollMode;
	}
	
	public void setOnOverScrollListener(ScrollStateListener listener) {
        overScrollListener = listener;
    }
	
	private boolean isBottomOverScrollEnabled() {
		return (overScrollYMode & 1) > 0;
	}
	
	private boolean isTopOverScrollEnabled() {
		return (overScrollYMode & 2) > 0;
	}
	
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// The target position picks the side: scrollY 0 with deltaY -30 gives -30, which counts as
		// top.
		final int myScrollY = scrollY + deltaY;
		if (isTouchEvent) {
			if ((isBottomOverScrollEnabled() && myScrollY > 0) || 
					(isTopOverScrollEnabled() && myScrollY <= 0)) {

				// When the side is disabled, the framework's own maxOverScrollY passes through
				// unchanged.
				maxOverScrollY = this.maxOverScrollY;
			}
			// The X limit is replaced on every touch event, whatever the mode.
			maxOverScrollX = this.maxOverScrollX;
		}
		
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	}
	
	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        if (overScrollListener != null) {
            // Uses the same side test as overScrollBy, but on the resulting scrollY.
            if ((isBottomOverScrollEnabled() && scrollY > 0) || (isTopOverScrollEnabled() && scrollY <= 0)) {
                overScrollListener.onScrollChanged(scrollX, scrollY, clampedX, clampedY);
            }
        }
	}
}
