/*
 * Adapts a View's alpha to the animation library's Property type, so an ObjectAnimator can read
 * and write it.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

import com.nineoldandroids.util.Property;

final class AlphaProperty extends Property<View, Float> {

    AlphaProperty(Class<Float> clazz, String propName) {
        super(clazz, propName);
    }

    @Override
    public Float get(View object) {
        return object.getAlpha();
    }

    @Override
    public void set(View object, Float value) {
        object.setAlpha(value);
        // Invalidating forces a redraw, so each animated frame shows the new alpha.
        object.invalidate();
    }
}
