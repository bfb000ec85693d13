/*
 * Radio button that can run an extra click listener when it is clicked while already checked, and
 * that redraws its parent when its pressed state changes.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

public class WTabRadioButton extends RadioButton {

    private View.OnClickListener checkedClickListener;

    public WTabRadioButton(Context context) {
        super(context);
    }

    public WTabRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WTabRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCheckedOnClickedListener(View.OnClickListener listener) {
        this.checkedClickListener = listener;
    }

    @Override
    public boolean performClick() {
        // The checked state is read before super.performClick, so this fires only for clicks on an
        // already-checked button, not for the click that checks it.
        if (isChecked() && this.checkedClickListener != null)
            this.checkedClickListener.onClick(this);
        return super.performClick();
    }

    @Override
    public void setPressed(boolean pressed) {
        // Comparing before super shows whether the state really flips, so repeated calls with the
        // same value skip the parent redraw.
        final boolean needsRefresh = pressed != isPressed();
        super.setPressed(pressed);
        if (needsRefresh) {
            // Refresh the parent so it can show the pressed state
            View parent = (View) getParent();
            if (parent != null) parent.invalidate();
        }
    }
}
