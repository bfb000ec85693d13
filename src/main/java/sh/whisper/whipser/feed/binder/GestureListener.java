/*
 * Turns detected gestures into view actions: taps and long presses are replayed as the view's own
 * click and long click, and a double tap hearts the whisper.
 */
package sh.whisper.whipser.feed.binder;

import android.view.GestureDetector;
import android.view.MotionEvent;

import unnamed.SettingsPrefs;
import unnamed.VibrationHelper;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final GestureBinder binder;

    GestureListener(GestureBinder binder) {
        this.binder = binder;
    }

    @Override public void onLongPress(MotionEvent e) {
        this.binder.view.performLongClick();
    }

    /**
     * Returning true makes the touch listener claim the down event, so the view keeps delivering
     * the rest of the gesture.
     */
    @Override public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override public boolean onSingleTapConfirmed(MotionEvent e) {
        this.binder.view.performClick();
        return false;
    }

    @Override public boolean onDoubleTap(MotionEvent e) {
        SettingsPrefs.setFavorGuide(this.binder.view.getContext(), true);
        // Vibrates for 100 ms before toggling the like with the tracking config.
        VibrationHelper.vibrate(this.binder.view.getContext(), 100L);
        this.binder.presenter.toggleLike(this.binder.trackingInfo.getConfig());
        return true;
    }
}
