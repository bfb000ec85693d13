/*
 * One list row whose content view slides left to reveal a menu view lying beneath it. Each gesture
 * is classified once as horizontal or vertical. While it is horizontal, the content follows the
 * finger, clamped to the menu's width. On release, either a fling or a settle scroll on a
 * ScrollerCompat finishes the motion, and computeScroll feeds the scroller's positions back
 * through swipeContent. All of these share mScrollX, the visible menu width.
 */
package sh.whisper.whipser.common.widget.menulist;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import unnamed.Logger;

public class SwipeMenuLayout extends FrameLayout{
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    
	/**
	 * -1 between gestures, TOUCH_MODE_DOWN after a down event, and X or Y once determineTouchMode
	 * sees movement past the slop.
	 */
	private int mTouchMode = -1;
	private ScrollerCompat mScroller;
	private VelocityTracker mVelocityTracker;
	private final int mTouchSlop;
	private final int mMinFlingVelocity;
	private final int mMaxFlingVelocity;
	private View mContentView;
	private ItemMenuLayout mMenuView;
	/**
	 * How far the menu was already open when the gesture began, so a drag continues from the
	 * current position instead of jumping.
	 */
	private int mBaseOffset;
	/**
	 * Pixels of menu currently revealed, equal to the negated left edge of the content view; 0
	 * means closed and the menu's measured width means fully open.
	 */
	private int mScrollX;
	/**
	 * True while a fling runs. It stops onTouchEvent from starting its own settle scroll, and it
	 * tells computeScroll to snap open or closed once the fling stops.
	 */
	private boolean mCompleting = false;
	
	public SwipeMenuLayout(Context context) {
		this(context, null);
	}
	
	public SwipeMenuLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		mTouchSlop = configuration.getScaledTouchSlop();
		mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		mScroller = ScrollerCompat.create(getContext());
	}
	
	/**
	 * x and y are in this layout's coordinates, and the bounds are half-open, so a point exactly
	 * on the right or bottom edge counts as outside.
	 */
	private boolean isPointInView(int x, int y, View view) {
		int translatedX = x - view.getLeft();
		int translatedY = y - view.getTop();
		
		return translatedX >= 0 && translatedX < (view.getRight() - view.getLeft())  && translatedY >= 0
				&& translatedY < (view.getBottom() - view.getTop());
	}
	
	public void setContentView(View contentView) {
	    if(contentView != null) {
            contentView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        }

		// With no previous content the index stays -1 and addView appends; otherwise the new
		// content takes the old one's slot and keeps its drawing order relative to the menu.
		int index = -1;
		if(mContentView != null) {
			index = indexOfChild(mContentView);
		}

		this.mContentView = contentView;
	    if(index >= 0){
	    	removeViewAt(index);
	    }

		if(contentView != null){
	    	addView(mContentView, index);
	    }
	}
	
	public void setMenuView(ItemMenuLayout menuView){
		if(menuView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -1);
            layoutParams.gravity = 21;
            menuView.setLayoutParams(layoutParams);
        }

		int index = -1;
		if(mMenuView != null) {
			index = indexOfChild(mMenuView);
		}
		this.mMenuView = menuView;
	    if(index >= 0){
	    	removeViewAt(index);
	    } else {
            // A first menu goes in at index 0 so it is drawn beneath the content, which slides
            // aside to reveal it.
            index = 0;
        }

	    if(mMenuView != null){
	    	addView(mMenuView, index);
	    }
	}

    public ItemMenuLayout getMenuView() {
        return mMenuView;
    }
	
	/**
	 * Flings from the current opening, bounded between closed and the menu's full width; returns
	 * true only when a menu exists.
	 */
	private boolean flingMenu(int velocityX) {
		boolean fling = false;

		if (mMenuView != null) {
			mCompleting = true;
			mScroller.fling(mScrollX, 0, velocityX, 0, 0, mMenuView.getMeasuredWidth(), 0, 0);
			fling = true;
			ViewCompat.postInvalidateOnAnimation(this);
		}

		return fling;
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        final float x = ev.getX();
        final float y = ev.getY();
        
        boolean intercept = false;

        switch (action) {
            case MotionEvent.ACTION_UP:
            	// Taking the up event of a horizontal swipe sends the children a cancel instead,
            	// so the swipe does not end as a click on the content.
            	if(mTouchMode == TOUCH_MODE_X){
            		intercept = true;
            	}else if(mTouchMode == TOUCH_MODE_DOWN){
            		// A tap on the content while the menu is open closes the menu and is
            		// intercepted, so the tap is not also delivered to the content.
            		if (mScrollX > 0 && isPointInView((int) x, (int) y, mContentView)) {
                        smoothCloseMenu();
            			intercept = true;
            		}
            	}
            	
                break;
            case MotionEvent.ACTION_DOWN:
            	mLastX = x;
                mDownX = x;
                mLastY = y;
                mDownY = y;

                mTouchMode = TOUCH_MODE_DOWN;
                // The content's left edge is negative when the menu is open, so a left edge of
                // -120 records an opening of 120.
                mBaseOffset = -mContentView.getLeft();
                
                break;
            case MotionEvent.ACTION_MOVE:
            	determineTouchMode(x, y);
				if(mTouchMode == TOUCH_MODE_X){
					intercept = true;
				}
                break;
        }

        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        if(mVelocityTracker == null){
        	mVelocityTracker = VelocityTracker.obtain();	
        }
        mVelocityTracker.addMovement(event);
        
        boolean consumed = false;
        final float x = event.getX();
        final float y = event.getY();
        
        switch(action) {
        	case MotionEvent.ACTION_DOWN:
        		mDownX = x;
        		mDownY = y;
        	    mTouchMode = TOUCH_MODE_DOWN;
				consumed = true;
        		break;
        	case MotionEvent.ACTION_MOVE:
        		determineTouchMode(x, y);
				if(mTouchMode == TOUCH_MODE_X){
					Logger.verbose(SwipeMenuLayout.class.getSimpleName(), "requestDisallowInterceptTouchEvent");
					final ViewParent parent = getParent();
					if (parent != null) {
						// Stops the list from taking over the gesture as a vertical scroll once a
						// horizontal swipe has started.
						parent.requestDisallowInterceptTouchEvent(true);
					}
			        Logger.verbose(SwipeMenuLayout.class.getSimpleName(), String.format("swipe in #onTouchEvent, dx: %d", (mBaseOffset + (int) (mDownX - x))));
					// The new opening is the starting opening plus the leftward travel: with base
					// 0, down at 300 and the finger at 220, the menu opens 80 pixels, and
					// swipeContent clamps the result.
					swipeContent(mBaseOffset + (int) (mDownX - x));
					mLastX = x;
					mLastY = y;
					consumed = true;
				}
        		break;
        	case MotionEvent.ACTION_UP:
        		if(mTouchMode == TOUCH_MODE_X){
        			final VelocityTracker velocityTracker = mVelocityTracker;
                    velocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    final float velocityX = velocityTracker.getXVelocity();
                    if (Math.abs(velocityX) > mMinFlingVelocity) {
                    	// The sign is flipped because a leftward swipe has a negative velocity but
                    	// must increase the opening.
                    	flingMenu((int) -velocityX);
                    	consumed = true;
                    }
                    
                    if(!mCompleting) {
                    	Logger.verbose(SwipeMenuLayout.class.getSimpleName(), "completeAction in #onTouchEvent for up action");
                    	// Without a fling, the drag direction decides: ending left of the down
                    	// point opens the menu fully, ending right closes it, and no net movement
                    	// leaves it where it is.
                    	completeAction((int) (x - mDownX));	
                    }
        		} else if(mTouchMode == TOUCH_MODE_DOWN){
        			if (mScrollX > 0 && isPointInView((int) x, (int) y, mContentView)) {
                        smoothCloseMenu();
        				consumed = true;
        			}
        		}
        		
        		if(mVelocityTracker != null){
        			mVelocityTracker.recycle();
            		mVelocityTracker = null;
        		}
        		
        		mTouchMode = -1;
        		break;
        	case MotionEvent.ACTION_CANCEL:
        		if(mTouchMode == TOUCH_MODE_X && !mCompleting){
        			Logger.verbose(SwipeMenuLayout.class.getSimpleName(), "completeAction in #onTouchEvent for cancel action");
                    // A cancel carries no usable position, so the last recorded position of the
                    // swipe decides the direction.
                    completeAction((int) (mLastX - mDownX));
        		}
        		
        		mVelocityTracker.recycle();
        		mVelocityTracker = null;
        		mTouchMode = -1;
        		break;
        }
        return consumed;
    }
    
    /**
     * Classifies the gesture only while it is still in TOUCH_MODE_DOWN. The axis with more travel
     * wins once it passes the touch slop, and that choice then holds until the gesture ends.
     */
    private void determineTouchMode(final float x, final float y){
		final int dx = (int) Math.abs(mDownX - x);
		final int dy = (int) Math.abs(mDownY - y);
		if(mTouchMode == TOUCH_MODE_DOWN){
			if (dx > dy && dx > mTouchSlop) {
				mTouchMode = TOUCH_MODE_X;
				Logger.verbose(SwipeMenuLayout.class.getSimpleName(), String.format("Detected touchMode as TOUCH_MODE_X, dx: %d, dy: %d, mTouchSlop: %d", dx, dy, mTouchSlop));
            } else if (dy > dx && dy > mTouchSlop) {
            	mTouchMode = TOUCH_MODE_Y;
            	Logger.verbose(SwipeMenuLayout.class.getSimpleName(), String.format("Detected touchMode as TOUCH_MODE_Y, dx: %d, dy: %d, mTouchSlop: %d", dx, dy, mTouchSlop));
            } else {
            	Logger.verbose(SwipeMenuLayout.class.getSimpleName(), String.format("Detected touchMode as TOUCH_MODE_DOWN, dx: %d, dy: %d, mTouchSlop: %d", dx, dy, mTouchSlop));
            }
		}
    }
    
    /**
     * This dis is positive when the finger is moving to the left 
     * @param dis
     */
    private void swipeContent(final int dis) {
        // Clamps the opening to the range from 0 to the menu width, so with a 200-pixel menu, 250
        // becomes 200 and -30 becomes 0.
        int dis2 = dis;

    	if (dis2 > mMenuView.getMeasuredWidth()) {
            dis2 = mMenuView.getMeasuredWidth();
        }
    	if (dis2 < 0) {
            dis2 = 0;
        }
    	
    	// Moves the content by the difference between the target left edge and the current one; a
    	// target opening of 200 with the left edge at -50 moves it by -150.
    	final int dx2 = -dis2 - mContentView.getLeft();
    	Logger.verbose(SwipeMenuLayout.class.getSimpleName(), String.format("swipe, dis: %d, offset: %d", dis2, dx2));
        mContentView.offsetLeftAndRight(dx2);
        mScrollX = -mContentView.getLeft();
    }
    
    /**
     * dx gives the settle direction: a negative value animates to fully open and a positive one to
     * closed, each over 300 ms. Zero, or already being at the target, starts nothing. Any running
     * scroll is aborted first so the new one starts from the current opening.
     */
    private void completeAction(final int dx){
    	boolean needInvalidate = false;
    	if(mScroller.isFinished() == false){
    		mScroller.abortAnimation();
    	}
    	
        if(dx < 0) {
        	if(mMenuView.getMeasuredWidth() - mScrollX != 0){
        		Logger.verbose(SwipeMenuLayout.class.getSimpleName(), String.format("mScroller mScrollX: %d, dx: %d", mScrollX, (mMenuView.getMeasuredHeight() - mScrollX)));
        		mScroller.startScroll(mScrollX, 0, mMenuView.getMeasuredWidth() - mScrollX, 0, 300);
        		needInvalidate = true;
        	}
        } else if(dx > 0) {
        	if(mScrollX != 0){
        		Logger.verbose(SwipeMenuLayout.class.getSimpleName(), String.format("mScroller mScrollX: %d, dx: %d", mScrollX, (-mScrollX)));
        		mScroller.startScroll(mScrollX, 0, -mScrollX , 0, 300);
        		needInvalidate = true;
        	}
        }

        if(needInvalidate) {
        	ViewCompat.postInvalidateOnAnimation(this);
        }
    }

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
  			final int currX = mScroller.getCurrX();
  			Logger.verbose(SwipeMenuLayout.class.getSimpleName(), String.format("swipe in #computeScroll, dx: %d", currX));
  			swipeContent(currX);
			ViewCompat.postInvalidateOnAnimation(this);
		} else if(mCompleting) {
			mCompleting = false;
			Logger.verbose(SwipeMenuLayout.class.getSimpleName(), "completeAction in #computeScroll");
	        // After a fling stops, the direction is the menu width minus twice the opening. A
	        // 200-pixel menu open 120 gives -40 and opens fully, open 70 gives 60 and closes, and
	        // open exactly 100 gives 0 and stays where it is.
	        completeAction(mMenuView.getMeasuredWidth() - mScrollX - mScrollX);
		}
	}

	public boolean isClosed(){
		return mScrollX == 0;
	}
	
	public void smoothCloseMenu(){
		mScroller.abortAnimation();
		if (mScrollX > 0) {
			Logger.verbose(SwipeMenuLayout.class.getSimpleName(), String.format("mScroller mScrollX: %d, dx: %d", mScrollX, (mMenuView.getMeasuredHeight() - mScrollX)));
			mScroller.startScroll(mScrollX, 0, -mScrollX, 0);
		}
		postInvalidate();
	}
	
	/**
	 * Closes the menu at once without animation, as the adapter needs when it rebinds a recycled
	 * row.
	 */
	public void closeMenu(){
		mScroller.abortAnimation();
		if (mScrollX != 0) {
        	mScrollX = 0;
        	Logger.verbose(SwipeMenuLayout.class.getSimpleName(), String.format("swipe in #closeMenu, dx: %d", mScrollX));
			swipeContent(mScrollX);
        }
	}
	
	public View getContentView() {
		return mContentView;
	}
	
	private static final int TOUCH_MODE_DOWN = 0;
	private static final int TOUCH_MODE_X = 1;
	private static final int TOUCH_MODE_Y = 2;
}
