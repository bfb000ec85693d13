/*
 * Lets an outside TouchListener decide whether this frame takes touch events away from its
 * children. While one is set, its onTouch result alone is returned from onInterceptTouchEvent; the
 * frame's default interception applies only while none is set.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterceptTouchFrameLayout extends FrameLayout {

	private TouchListener touchInterceptor;

	public InterceptTouchFrameLayout(Context context) {
		super(context);
	}

	public InterceptTouchFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InterceptTouchFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return touchInterceptor != null ? touchInterceptor.onTouch(ev) : super.onInterceptTouchEvent(ev);
	}

	/**
	 * Passing null restores the default interception.
	 */
	public void setOnInterceptTouchEventListener(
			TouchListener listener) {
		touchInterceptor = listener;
	}
	
	
	
	
}
