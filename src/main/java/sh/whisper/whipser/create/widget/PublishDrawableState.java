/*
 * Holds the data that PublishDrawable instances made from it share: both bitmaps, the enabled flag
 * and the settled ButtonState. Its state starts null and its enabled flag starts false.
 */
package sh.whisper.whipser.create.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class PublishDrawableState extends Drawable.ConstantState {
    int changingConfigs;
    Bitmap enabledBitmap;
    Bitmap disabledBitmap;
    boolean enabled;
    ButtonState state;

    PublishDrawableState() {
    }

    @Override public Drawable newDrawable() {
        return new PublishDrawable(this, null);
    }

    @Override public Drawable newDrawable(Resources res) {
        return new PublishDrawable(this, res);
    }

    @Override public int getChangingConfigurations() {
        return changingConfigs;
    }
}
