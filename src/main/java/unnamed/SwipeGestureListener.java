/*
 * Gesture listener that sorts a fling into a right or left swipe for the controller.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeGestureController controller;

    SwipeGestureListener(SwipeGestureController swipeGestureController) {
        this.controller = swipeGestureController;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the down event, so the detector keeps getting the later events and
        // can report the fling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float diffX = e2.getX() - e1.getX();
        float diffY = e2.getY() - e1.getY();
        // A fling counts only when it is mostly horizontal and both distance and horizontal speed
        // exceed 200. For example, dx 250, dy 40 and vx 300 count, and a positive dx finishes the
        // activity.
        if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 200.0f && Math.abs(velocityX) > 200.0f) {
            if (diffX > 0.0f) {
                this.controller.finishActivity();
            } else {
                this.controller.onSwipeLeft();
            }
            return true;
        }
        return false;
    }
}
