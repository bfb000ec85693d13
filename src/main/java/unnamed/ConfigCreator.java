/*
 * Rebuilds PageRef objects from parcels for Android's Parcelable machinery, leaving all field
 * reading to the PageRef constructor that takes a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of PageRef.
 */
public class ConfigCreator implements Parcelable.Creator<PageRef> {
    @Override
    public PageRef createFromParcel(Parcel in) {
        return new PageRef(in);
    }

    @Override
    public PageRef[] newArray(int size) {
        return new PageRef[size];
    }
}
