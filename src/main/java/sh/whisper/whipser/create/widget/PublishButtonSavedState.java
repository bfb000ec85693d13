/*
 * Carries a PublishButton's ButtonState through view state saving. The superclass state is
 * parcelled first, then the enum ordinal, and CREATOR reads them back in the same order.
 */
package sh.whisper.whipser.create.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * PublishButton's saved state: the face it shows.
 */
class PublishButtonSavedState extends View.BaseSavedState {
    ButtonState state;

    PublishButtonSavedState(Parcelable superState) {
        super(superState);
    }

    private PublishButtonSavedState(Parcel in) {
        super(in);
        // The int is an index into values(), so a parcel restores the right face only while the
        // ButtonState constants keep their order.
        state = ButtonState.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Calls ordinal() on state, so state must be set before the view saves.
        out.writeInt(state.ordinal());
    }

    public static final Parcelable.Creator<PublishButtonSavedState> CREATOR = new Parcelable.Creator<PublishButtonSavedState>() {
        @Override
        public PublishButtonSavedState createFromParcel(Parcel in) {
            return new PublishButtonSavedState(in);
        }

        @Override
        public PublishButtonSavedState[] newArray(int size) {
            return new PublishButtonSavedState[size];
        }
    };
}
