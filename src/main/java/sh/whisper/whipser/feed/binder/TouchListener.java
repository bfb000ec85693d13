/*
 * Feeds every touch on the view to the binder's gesture detector and reports the event as handled
 * exactly when the detector does.
 */
package sh.whisper.whipser.feed.binder;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    final GestureBinder binder;

    TouchListener(GestureBinder binder) {
        this.binder = binder;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        return this.binder.gestureDetector.onTouchEvent(event);
    }
}
