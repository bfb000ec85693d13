/*
 * Returns true for every touch on the fragment's root view, so the fragment consumes all touches
 * itself.
 */
package sh.whisper.whipser.create.fragment;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {
    final CreateFragment fragment;

    TouchBlocker(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
