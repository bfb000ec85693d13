/*
 * Lets an outside TouchInterceptListener decide whether this linear layout takes touch events away
 * from its children. While one is set, its result replaces the default interception entirely.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptTouchLinearLayout extends LinearLayout {

	private TouchInterceptListener touchInterceptor;
	
	public InterceptTouchLinearLayout(Context context) {
		this(context, null);
	}

	public InterceptTouchLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return touchInterceptor != null ? touchInterceptor.onTouchIntercept(ev) : super.onInterceptTouchEvent(ev);
	}

	/**
	 * Passing null restores the default interception.
	 */
	public void setOnInterceptTouchEventListener(
			TouchInterceptListener touchInterceptListener) {
		touchInterceptor = touchInterceptListener;
	}
	
	
	
	
}
