/*
 * Carries a NaviButton's NavigationAction through view state saving. The superclass state is
 * parcelled first and the enum ordinal after it, and CREATOR rebuilds both in that order.
 */
package sh.whisper.whipser.create.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * NaviButton's saved state: the action it shows.
 */
class NaviButtonSavedState extends View.BaseSavedState {
    NavigationAction state;

    NaviButtonSavedState(Parcelable superState) {
        super(superState);
    }

    private NaviButtonSavedState(Parcel in) {
        super(in);
        // The stored int is an index into values(), so if the NavigationAction constants are
        // reordered, a saved parcel restores a different action.
        state = NavigationAction.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Calls ordinal() on state, so state must be set before the view saves.
        out.writeInt(state.ordinal());
    }

    public static final Parcelable.Creator<NaviButtonSavedState> CREATOR = new Parcelable.Creator<NaviButtonSavedState>() {
        @Override
        public NaviButtonSavedState createFromParcel(Parcel in) {
            return new NaviButtonSavedState(in);
        }

        @Override
        public NaviButtonSavedState[] newArray(int size) {
            return new NaviButtonSavedState[size];
        }
    };
}
