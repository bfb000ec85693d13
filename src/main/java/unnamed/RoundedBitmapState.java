/*
 * Holds what a RoundedBitmapDrawable draws with (bitmap, paint, offset and scale) and builds new
 * drawables as a Drawable.ConstantState. Each drawable constructor copies the state it receives.
 * As a result, drawables from newDrawable() share the bitmap but get their own paint, offset and
 * scale.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

class RoundedBitmapState extends Drawable.ConstantState
{
    Bitmap bitmap;
    Paint paint;
    int changingConfigurations;
    boolean filtered;
    int offsetX, offsetY;
    float scale = 1f;

    RoundedBitmapState(Bitmap bitmap, float scale)
    {
        // Bitmap filtering smooths the shader's sampling when scaled, and dithering applies when
        // drawing to lower color depths.
        paint = new Paint(Paint.FILTER_BITMAP_FLAG |
                          Paint.DITHER_FLAG);
        this.bitmap = bitmap;
        this.scale = scale;
    }

    RoundedBitmapState(RoundedBitmapState other)
    {
        // The chained constructor makes a fresh paint, which is then replaced by a copy of
        // other's, so alpha, color filter and any cached shader carry over.
        this(other.bitmap, other.scale);
        changingConfigurations = other.changingConfigurations;
        paint = new Paint(other.paint);
        filtered = other.filtered;
        offsetX = other.offsetX;
        offsetY = other.offsetY;
    }

    /**
     * @see android.graphics.drawable.Drawable.ConstantState#newDrawable()
     */
    @Override
    public Drawable newDrawable()
    {
        // Without Resources the new drawable's targetDensity stays 0.
        return new RoundedBitmapDrawable(this, null);
    }

    /**
     * @see android.graphics.drawable.Drawable.ConstantState#newDrawable(android.content.res.Resources)
     */
    @Override
    public Drawable newDrawable(Resources res)
    {
        return new RoundedBitmapDrawable(this, res);
    }

    /**
     * @see android.graphics.drawable.Drawable.ConstantState#getChangingConfigurations()
     */
    @Override
    public int getChangingConfigurations()
    {
        return changingConfigurations;
    }
}
