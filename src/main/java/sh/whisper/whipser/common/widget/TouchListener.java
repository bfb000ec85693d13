/*
 * Callback handed each motion event, answering with a boolean.
 */
package sh.whisper.whipser.common.widget;

import android.view.MotionEvent;

public interface TouchListener {
    boolean onTouch(MotionEvent ev);
}
