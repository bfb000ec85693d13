package sh.whisper.whipser.common.widget.menulist;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.SortedSet;
import java.util.TreeSet;

import sh.whisper.whipser.common.widget.OverScrollListView;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import unnamed.Logger;

public class SwipeMenuListView extends OverScrollListView {
	/**
	 * {@link unnamed.Logger} tag.
	 */
	private static final String TAG = SwipeMenuListView.class.getSimpleName();

    /**
     * An listener responsible for the user action when item is dismissed from the list.
     */
    private SwipeMenuListener dismissListener;

    /**
     * An item click listener notified when the content of an item is clicked.
     */
    AdapterView.OnItemClickListener itemClickListener;

    /**
     * An {@link OnMenuItemClickListener} to be notified when an item is selected
     * in the item click menu.
     */
    OnMenuItemClickListener menuItemClickListener;

    /**
     * List of the views that currently being animated when item is dismissed.
     */
    SortedSet<PositionedView> pendingAnimations = new TreeSet<PositionedView>();

    /**
     * Number of item currently being animated when item is dismissed.
     */
    int animatingCount = 0;

    /**
     * The {@link SwipeMenuLayout} that was touched.
     */
    private SwipeMenuLayout touchedLayout;

    /**
     * Animation time to be used in item transition.
     */
    private int shortAnimTime;

    /**
     * Touch slop threshold.
     */
    private int touchSlop;

    /**
     * Starting X position of the {@link MotionEvent}.
     */
    private int downX;

    /**
     * Starting Y position of the {@link MotionEvent}.
     */
    private int downY;

    /**
     * Touch mode of the touched item.
     */
    private int touchMode = -1;

    /**
     * Constant representation of the touched item being pressed without a detected direction.
     */
    private static final int TOUCH_MODE_DOWN = 0;

    /**
     * Constant representation of the touched item moving horizontally.
     */
    private static final int TOUCH_MODE_X = 1;

    /**
     * Constant representation of the touched item moving vertically.
     */
    private static final int TOUCH_MODE_Y = 2;

    public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		shortAnimTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    	final int x = (int) event.getX();
    	final int y = (int) event.getY();
    	
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action){
	    	case MotionEvent.ACTION_DOWN:
	    		downX = x;
	    		// Coordinates are truncated to ints, so the slop comparison works in whole pixels.
	    		downY = y;
	    		
	    		touchMode = TOUCH_MODE_DOWN;

	    		final int touchPosition = pointToPosition((int)event.getX(), (int)event.getY());
	    		SwipeMenuLayout swipeMenuLayout = null;
	    		if(touchPosition != INVALID_POSITION){
		    		// Child index is relative to the first visible position. Rows that are not
		    		// SwipeMenuLayout leave touchedLayout null.
		    		View view = getChildAt(touchPosition - getFirstVisiblePosition());
		    		if(view instanceof SwipeMenuLayout){
		    			swipeMenuLayout = (SwipeMenuLayout) view;
		    		}
	    		}

	    		// Touching another row closes the open one. Returning true swallows that gesture,
	    		// so the close-tap does not also click the new row.
	    		if(swipeMenuLayout != touchedLayout){
	    			boolean needIntercept = false;
	    			if(touchedLayout != null && !touchedLayout.isClosed()){
	            		touchedLayout.smoothCloseMenu();
	            		touchedLayout = null;
	            		needIntercept = true;
	            	}

	            	touchedLayout = swipeMenuLayout;
	            	if(needIntercept){
	            		return true;
	            	}
	    		}
	    		break;
	    	case MotionEvent.ACTION_MOVE:
		        switch (touchMode){
		        	case TOUCH_MODE_DOWN:
		        		determineTouchMode(x, y);
		        		// Once a horizontal swipe is detected the list never intercepts, leaving
		        		// the gesture to the row.
		        		return (touchMode != TOUCH_MODE_X) && super.onInterceptTouchEvent(event);
		        	default:
                        return (touchMode != TOUCH_MODE_X) && super.onInterceptTouchEvent(event);
		        }
	    }

	    return (touchMode != TOUCH_MODE_X) && super.onInterceptTouchEvent(event);
	}

	/**
	 * Determines which touch mode it is in.
	 * @param x     The x-coordinate of the current {@link MotionEvent}.
     * @param y     The y-coordinate of the current {@link MotionEvent}.
     */
	private void determineTouchMode(int x, int y) {
		final int dy = Math.abs(y - downY);
		final int dx = Math.abs(x - downX);

		if(touchMode == TOUCH_MODE_DOWN){
			if(dx > dy && dx > touchSlop){
                Logger.verbose(TAG, String.format("Detected touchMode as TOUCH_SCROLL_X, deltaX: %d, deltaY: %d, touchSlop: %d", dx, dy, touchSlop));
                touchMode = TOUCH_MODE_X;
			} else if (dy > dx && dy > touchSlop){
                Logger.verbose(TAG, String.format("Detected touchMode as TOUCH_SCROLL_Y, deltaX: %d, deltaY: %d, touchSlop: %d", dx, dy, touchSlop));
				touchMode = TOUCH_MODE_Y;
	        }else{
                Logger.verbose(TAG, String.format("Detected touchMode as TOUCH_MODE_DOWN, deltaX: %d, deltaY: %d, touchSlop: %d", dx, dy, touchSlop));
	        }
		}
	}

    /**
     * Sets an listener to be notified when an item is dismissed from the list.
     * @param listener <code>SwipeMenuListener</code>
     */
	public void setOnDismissListener(SwipeMenuListener listener){
		this.dismissListener = listener;
	}

    /**
     * Sets an listener to be notified when an item in item click menu is selected.
     * @param listener <code>OnMenuItemClickListener</code> listener
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    /**
     * Dismisses an item from the list at position.
     * @param position      An integer representing the position of view.
     */
	public void dismissItem(int position){
		boolean immediately = true;
		// Visible rows slide out and collapse before the listener hears of it. Rows off screen are
		// reported at once.
		if(position >= getFirstVisiblePosition() && position <= getLastVisiblePosition()){
			View childView = getChildAt(position - getFirstVisiblePosition());
            // Counted before the animation starts. CollapseListener only finishes the batch when
            // this drops back to 0.
            animatingCount++;

            ViewPropertyAnimator.animate(childView).translationX((float) childView.getMeasuredWidth()).alpha(0.0F)
                    .setDuration(shortAnimTime)
                    .setListener(new DismissAnimatorListener(this, childView, position));
			
			immediately = false;
		}

		if(immediately){
			notifyDismiss(position);	
		}
	}

    /**
     * Collapses the view and notifies the listener once the animation ends.
     * @param view          <code>View</code>
     * @param position      An integer representing the position of view.
     */
	void collapseAndRemove(View view, int position){
        int originalHeight = view.getHeight();
        PositionedView item = new PositionedView(this, position, view);
        // Keeps the layout height from before collapsing, so it can be put back once the batch
        // ends.
        item.index = view.getLayoutParams().height;

        ValueAnimator animator = ValueAnimator.ofInt(new int[]{originalHeight, 0}).setDuration(shortAnimTime);
        pendingAnimations.add(item);
        animator.addUpdateListener(new HeightUpdateListener(this, view));
        animator.addListener(new CollapseListener(this, item));
        animator.start();
	}

    /**
     * Notifies the listener an item is being dismissed.
     * @param position      An integer representing the position of view.
     */
	final void notifyDismiss(int position){
		if(dismissListener != null){
			dismissListener.onDismiss(this, position);
		}
	}

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        SwipeMenuAdapter menuAdapter = findSwipeAdapter(adapter);

        // Throws IllegalArgumentException, after super.setAdapter, when no SwipeMenuAdapter is
        // found, including for a null adapter.
        menuAdapter.setMenuClickListener(new MenuItemClickListener(this));
        menuAdapter.setContentClickListener(new ItemClickListener(this));
    }

    /**
     * Tries to find the {@link SwipeMenuAdapter} within the adapter hierarchy.
     * @param adapter       <code>ListAdapter</code>
     * @return              <code>SwipeMenuAdapter</code>
     */
    private SwipeMenuAdapter findSwipeAdapter(ListAdapter adapter) {
        SwipeMenuAdapter menuAdapter;
        if(adapter instanceof SwipeMenuAdapter) {
            menuAdapter = (SwipeMenuAdapter) adapter;
        } else if(adapter instanceof WrapperListAdapter) {
            // Unwraps any depth of WrapperListAdapter, such as header and footer wrappers.
            menuAdapter = findSwipeAdapter(((WrapperListAdapter) adapter).getWrappedAdapter());
        } else {
            throw new IllegalArgumentException("adapter is not a SwipeMenuAdapter");
        }

        return menuAdapter;
    }

    /**
     * Sets an item click listener for the list.
     * @param listener      <code>AdapterView.OnItemClickListener</code> listener
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Stored instead of handed to super. Clicks arrive through ItemClickListener, set on each
        // row's clickable content.
        this.itemClickListener = listener;
    }
}
