/*
 * Parcels the tab strip's state. The superclass writes the view's own state first and the position
 * int follows; CREATOR reads them back in that same order.
 */
package sh.whisper.whipser.common.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The tab strip's saved state: the current tab position on top of the view's own state.
 */
class TabStripSavedState extends View.BaseSavedState {

    int position;

    TabStripSavedState(Parcelable superState) {
        super(superState);
    }

    private TabStripSavedState(Parcel in) {
        super(in);
        // Must read in the order writeToParcel wrote: superclass state first, then position.
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(position);
    }

    /**
     * The framework looks up this static field by name to rebuild the state from a Parcel.
     */
    public static final Parcelable.Creator<TabStripSavedState> CREATOR = new Parcelable.Creator<TabStripSavedState>() {
        @Override
        public TabStripSavedState createFromParcel(Parcel in) {
            return new TabStripSavedState(in);
        }

        @Override
        public TabStripSavedState[] newArray(int size) {
            return new TabStripSavedState[size];
        }
    };
}
