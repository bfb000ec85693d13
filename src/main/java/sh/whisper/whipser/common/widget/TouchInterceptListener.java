/*
 * Callback offered a motion event to decide on interception.
 */
package sh.whisper.whipser.common.widget;

import android.view.MotionEvent;

public interface TouchInterceptListener {
    boolean onTouchIntercept(MotionEvent ev);
}
