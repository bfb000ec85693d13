/*
 * Spinner that installs its own LocationAdapter, built with this spinner, at construction and
 * makes itself clickable.
 */
package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class LocationSpinner extends Spinner {

    public static final Object sentinel = new Object();

    public LocationSpinner(Context context) {
        this(context, null);
    }

    public LocationSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAdapter(new LocationAdapter(this, getContext()));
        setClickable(true);
    }
    
    @Override
    public LocationAdapter getAdapter() {
        // The cast holds because the constructor installs a LocationAdapter; a later setAdapter
        // with another type would make this throw ClassCastException.
        return (LocationAdapter) super.getAdapter();
    }
}
