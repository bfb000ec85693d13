/*
 * Intercepts touches on a root layout so that the keyboard hides when the user taps outside the
 * reply input.
 */
package sh.whisper.whipser.feed.binder;

import android.view.MotionEvent;
import android.view.View;

import sh.whisper.whipser.common.widget.TouchInterceptListener;
import sh.whisper.whipser.feed.widget.SendReplyEditText;

import unnamed.KeyboardUtils;
import unnamed.ViewTouchHelper;

final class OutsideTouchListener implements TouchInterceptListener {

    final SendReplyEditText editText;

    OutsideTouchListener(SendReplyEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouchIntercept(MotionEvent event) {
        // Touches outside the input's parent hide the keyboard; the event is never consumed
        if (editText.hasFocus() && !ViewTouchHelper.isEventInView(event, (View) editText.getParent())) {
            // Only a focused input triggers hiding. The hit test uses the input's parent view, so
            // taps anywhere inside that container keep the keyboard open.
            KeyboardUtils.hideKeyboard(editText);
        }

        return false;
    }
}
