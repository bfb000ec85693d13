/*
 * Frame layout that redraws its parent whenever its pressed state actually changes.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class WTabLayout extends FrameLayout {

    public WTabLayout(Context context) {
        super(context);
    }

    public WTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {

        // Computed before super.setPressed, because isPressed returns the new value afterwards.
        final boolean changed = pressed != isPressed();

        super.setPressed(pressed);

        // Setting the same state again does not invalidate the parent.
        if (changed) {
            // redraw the parent so it reflects the new pressed state
            View parent = (View) getParent();
            if (parent != null) {
                parent.invalidate();
            }
        }
    }

}
