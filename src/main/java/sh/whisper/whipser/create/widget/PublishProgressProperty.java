/*
 * Animator property that reads and writes a PublishDrawable's progress, which lets the
 * ObjectAnimator drive the slide.
 */
package sh.whisper.whipser.create.widget;

import com.nineoldandroids.util.Property;

class PublishProgressProperty extends Property<PublishDrawable, Float> {
    final PublishDrawable drawable;

    PublishProgressProperty(PublishDrawable drawable, Class outType, String name) {
        super(outType, name);
        this.drawable = drawable;
    }

    @Override
    public Float get(PublishDrawable drawable) {
        return drawable.getProgress();
    }

    @Override
    public void set(PublishDrawable drawable, Float value) {
        // Works on the drawable it is given, not on the stored field; setProgress also
        // invalidates, so each frame is redrawn.
        drawable.setProgress(value);
    }
}
