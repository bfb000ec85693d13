package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ViewAnimator;

public class NaviButton extends ViewAnimator {

    private NavigationAction state = NavigationAction.BACK;

    public NaviButton(Context context) {
        this(context, null);
    }

    public NaviButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(2130903105, this, true);
    }

    /**
     * Sets the state of this button. If the target state is the same as the
     * current state this is a no-op. If a change is performed the appropriate
     * animation will be displayed.
     */
    public void setState(NavigationAction state) {
        if (this.state != state) {
            this.state = state;
            // The code of each state indexes the inflated children, so the child order must match
            // it.
            setDisplayedChild(this.state.code);
        }
    }

    public NavigationAction getState() {
        return state;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable p = super.onSaveInstanceState();
        final NaviButtonSavedState s = new NaviButtonSavedState(p);
        s.state = state;

        return s;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        final NaviButtonSavedState s = (NaviButtonSavedState) state;
        super.onRestoreInstanceState(s.getSuperState());
        // Restoring through setState skips the switch when the saved state equals the current one.
        setState(s.state);
    }
}
