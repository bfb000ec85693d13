/*
 * Abstract drawable that fills a rounded rectangle with a paint prepared by the subclass. Each
 * draw first lets applyPaint set up the paint for the current bounds, then asks adjustRect for the
 * shape and fills a path using the four corner radii. Alpha, color filter, dither and filtering
 * change the shared paint and trigger a redraw.
 */
package sh.whisper.whipser.common.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class RoundedDrawable extends Drawable {

    private final RectF bounds = new RectF();

    /**
     * Corner radii in the order top-left, top-right, bottom-right, bottom-left. Each radius is
     * used for both x and y.
     */
    private float[] radii = {0, 0, 0, 0};

    private final Paint paint = new Paint();
    private Path path;

    public RoundedDrawable() {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);

        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        applyPaint(paint, bounds);
        RectF rect = adjustRect(bounds);
        path.reset();
        float r0 = radii[0], r1 = radii[1], r2 = radii[2], r3 = radii[3];
        path.addRoundRect(rect, new float[]{r0, r0, r1, r1, r2, r2, r3, r3}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public int getOpacity() {
        // Translucent because pixels outside the rounded path stay transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public void setDither(boolean dither) {
        paint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        paint.setFilterBitmap(filter);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    protected abstract void applyPaint(Paint paint, RectF bounds);

    protected abstract RectF adjustRect(RectF bounds);

    public RoundedDrawable setRadius(float radius) {
        setRadius(new float[]{radius, radius, radius, radius});
        return this;
    }

    public RoundedDrawable setRadius(float[] radius) {
        // Fewer than 4 values throw, and extra values are ignored. The array is kept, not copied,
        // so later writes to it change the corners.
        if (radius == null || radius.length < 4) {
            throw new ArrayIndexOutOfBoundsException("radius[] needs at least 4 values");
        }
        this.radii = radius;
        return this;
    }
}
