/*
 * Turns horizontal fling gestures on an activity into actions.
 */
package unnamed;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureController {
    private Activity activity;
    private final GestureDetector detector;

    public SwipeGestureController(Activity activity2) {
        this.activity = activity2;
        // The listener keeps a reference back to this controller, so flings call finishActivity or
        // onSwipeLeft here.
        this.detector = new GestureDetector(activity2, new SwipeGestureListener(this));
    }

    /**
     * Does nothing here; a subclass may override it to react to left swipes.
     */
    public void onSwipeLeft() {
    }

    public void finishActivity() {
        this.activity.finish();
    }

    /**
     * Callers must forward each touch event here, or no fling is ever detected.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }
}
