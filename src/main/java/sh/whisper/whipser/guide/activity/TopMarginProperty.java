/*
 * Animatable top margin used by GuideActivity. Both accessors cast the layout params to margin
 * params and use them directly.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.util.Property;

final class TopMarginProperty extends Property<View, Integer> {

    TopMarginProperty(Class<Integer> clazz, String propName) {
        super(clazz, propName);
    }

    @Override
    public Integer get(View object) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) object.getLayoutParams();
        return lp.topMargin;
    }

    @Override
    public void set(View object, Integer value) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) object.getLayoutParams();
        lp.topMargin = value;
        // Changing the params alone does not move the view; requestLayout makes the new margin
        // take effect.
        object.requestLayout();
    }
}
