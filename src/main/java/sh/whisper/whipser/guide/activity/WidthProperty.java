/*
 * Animatable width that reads the view's measured width but writes its layout width, so
 * expandPanel can grow the title row from the intro layout's width.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.util.Property;

class WidthProperty extends Property<View, Integer> {

    final GroupGuideActivity activity;

    WidthProperty(GroupGuideActivity activity, Class<Integer> clazz, String propName) {
        super(clazz, propName);
        this.activity = activity;
    }

    @Override
    public Integer get(View object) {
        return object.getWidth();
    }

    @Override
    public void set(View object, Integer value) {
        ViewGroup.LayoutParams lp = object.getLayoutParams();
        // Without layout params the write is skipped; otherwise requestLayout applies the new
        // width.
        if (lp != null) {
            lp.width = value;
            object.requestLayout();
        }
    }
}
