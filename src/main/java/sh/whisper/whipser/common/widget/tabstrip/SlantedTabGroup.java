/*
 * Wraps RadioGroup's checked listener. The constructor installs its own forwarder through super,
 * and the setter that takes an OnTabCheckedListener stores the app's listener, which the forwarder
 * calls with this group. Each WTabRadioButton added also gets a click forwarder, which passes the
 * clicked view's id to the checked-child listener.
 */
package sh.whisper.whipser.common.widget.tabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import sh.whisper.whipser.common.widget.WTabRadioButton;

/**
 * A row of tabs of which one is checked. Besides check changes it reports clicks on the tab that
 * is already checked; only WTabRadioButton tabs can report those.
 */
public class SlantedTabGroup extends RadioGroup {
    private OnTabCheckedListener checkedListener;
    private OnTabClickListener checkedChildClickListener;

    private final RadioGroup.OnCheckedChangeListener checkedForwarder = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedListener != null) {
                checkedListener.onTabChecked(SlantedTabGroup.this, checkedId);
            }
        }
    };

    private final View.OnClickListener checkedClickForwarder = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkedChildClickListener != null) {
                checkedChildClickListener.onTabClicked(SlantedTabGroup.this, v.getId());
            }
        }
    };

    public SlantedTabGroup(Context context) {
        this(context, null);
    }

    public SlantedTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting a RadioGroup.OnCheckedChangeListener on this group later would replace the
        // forwarder and silence the OnTabCheckedListener.
        super.setOnCheckedChangeListener(checkedForwarder);
    }

    /** A new listener is told the tab checked so far (feed's FeedTabBinder skips that first report). */
    public void setOnCheckedChangeListener(OnTabCheckedListener listener) {
        this.checkedListener = listener;
        // RadioGroup reports -1 when nothing is checked, so a group with no checked tab calls
        // nothing here.
        if (listener != null && getCheckedRadioButtonId() != -1) {
            listener.onTabChecked(this, getCheckedRadioButtonId());
        }
    }

    public void setCheckedChildClickListener(OnTabClickListener listener) {
        this.checkedChildClickListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every addView overload ends in this three-argument one, so tabs inflated from XML are
        // hooked as well.
        if (child instanceof WTabRadioButton) {
            ((WTabRadioButton) child).setCheckedOnClickedListener(checkedClickForwarder);
        }
        super.addView(child, index, params);
    }
}
