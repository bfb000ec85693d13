/*
 * Animatable top margin taken from a view's margin layout params; GroupGuideActivity uses it to
 * move its panel.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.util.Property;

final class TopMarginLayoutProperty extends Property<View, Integer> {

    TopMarginLayoutProperty(Class<Integer> clazz, String propName) {
        super(clazz, propName);
    }

    @Override
    public Integer get(View object) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) object.getLayoutParams();
        // A view without layout params reads as a margin of 0.
        return lp != null ? lp.topMargin : 0;
    }

    @Override
    public void set(View object, Integer value) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) object.getLayoutParams();
        // Writes are dropped while no layout params exist; otherwise requestLayout applies each
        // new margin.
        if (lp != null) {
            lp.topMargin = value;
            object.requestLayout();
        }
    }
}
