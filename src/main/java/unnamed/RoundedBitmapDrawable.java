/*
 * Draws a bitmap clipped to a rounded rectangle that fills the drawable's bounds. The bitmap is
 * painted through a clamped BitmapShader whose local matrix scales by state.scale and then
 * translates by the state offset. updateMatrix() rebuilds that matrix, and updateBitmapSize() maps
 * the density-scaled bitmap size through it into destRect. On each bounds change,
 * fitBitmapToBounds() shifts the offset so destRect moves inside the bounds. Scale, offset and
 * paint live in a RoundedBitmapState copied per drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedBitmapDrawable extends Drawable
{

    private Bitmap bitmap;
    private RectF bounds = new RectF();
    /**
     * Where the bitmap lands in drawable coordinates after scale and offset; centerBitmap() and
     * fitBitmapToBounds() read it.
     */
    private RectF destRect = new RectF();

    private Matrix matrix = new Matrix();
    private float cornerRadius;

    /**
     * Assigned only when Resources are passed in. setScale() and setBitmap() in the constructor
     * run before it is set, so they compute with 0.
     */
    private int targetDensity;

    private RoundedBitmapState state;
    private Path clipPath;

    private RectF scaledRect = new RectF();
    private Rect destRectInt = new Rect();

    /**
     * Copies the given state, or starts from scale 1 with no bitmap when it is null, so this
     * drawable's offset and paint changes stay its own.
     */
    RoundedBitmapDrawable(RoundedBitmapState state, Resources res) {
        cornerRadius = 0;

        this.state = state != null ? new RoundedBitmapState(state) :
                new RoundedBitmapState(null, 1f);

        setScale(this.state.scale);
        setBitmap(this.state.bitmap);

        if (res != null)
            targetDensity = res.getDisplayMetrics().densityDpi;

        clipPath = new Path();
    }

    public RoundedBitmapDrawable(Bitmap bitmap, float scale, Resources res)
    {
        this(new RoundedBitmapState(bitmap, scale), res);
    }

    private void updateMatrix()
    {
        // Scale is applied first and then translation, so the offset is in drawable pixels: scale
        // 2 with offset (10,0) puts bitmap pixel (5,0) at (20,0).
        matrix.setScale(state.scale, state.scale);
        matrix.postTranslate(state.offsetX,
                state.offsetY);
    }

    public void setCornerRadius(float radius) {
        if (cornerRadius != radius) {
            cornerRadius = radius;
            invalidateSelf();
        }
    }

    /**
     * Keeps the current offset. destRect is recomputed, but the bitmap is not re-fitted into the
     * bounds until the next bounds change.
     */
    public void setScale(float scale)
    {
        state.scale = scale;
        updateMatrix();
        updateBitmapSize();
        invalidateSelf();
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    private void setBitmap(Bitmap bitmap)
    {
        // Compares by identity, so only a different bitmap triggers resizing, centering and
        // invalidation.
        if (bitmap != this.bitmap)
        {
            this.bitmap = bitmap;

            if (bitmap != null)
            {
                updateBitmapSize();
                centerBitmap();
            }

            invalidateSelf();
        }
    }

    private void updateBitmapSize()
    {
        if (bitmap != null)
        {
            // The bitmap size is converted to the target density and then mapped through the
            // current matrix, so destRect reflects both scale and offset.
            int scaledWidth = bitmap.getScaledWidth(targetDensity);
            int scaledHeight = bitmap.getScaledHeight(targetDensity);

            scaledRect.set(0, 0, scaledWidth, scaledHeight);
            matrix.mapRect(scaledRect);
            destRect.set(scaledRect);
        }
    }

    /**
     * Rounds destRect to whole pixels and uses only its size, setting the offset that centers it
     * in the current bounds: bounds 100 wide and a bitmap 60 wide give an offX of 20.
     */
    public void centerBitmap() {
        if (bitmap != null)
        {
            Rect bounds = getBounds();
            destRectInt.set((int) (destRect.left + 0.5),
                    (int) (destRect.top + 0.5),
                    (int) (destRect.right + 0.5),
                    (int) (destRect.bottom + 0.5));

            int offX = (bounds.width() - destRectInt.width()) / 2;
            int offY = (bounds.height() - destRectInt.height()) / 2;

            setOffset(offX, offY);
        }
    }

    /**
     * Fit the bitmap to the bounds of the drawable
     */
    public void fitBitmapToBounds() {
        if (bitmap != null)
        {
            // Convert the rect to an integer one
            Rect bounds = getBounds();
            destRectInt.set((int) (destRect.left + 0.5),
                    (int) (destRect.top + 0.5),
                    (int) (destRect.right + 0.5),
                    (int) (destRect.bottom + 0.5));

            // Moves the rounded rectangle in place. Its new top-left, taken relative to the
            // bounds' top-left, becomes the offset.
            alignRectInside(destRectInt, bounds);

            int offX = destRectInt.left - bounds.left;
            int offY = destRectInt.top - bounds.top;

            setOffset(offX, offY);
        }
    }

    /**
     * Align a rectangle so it fits inside another.  A dimension in which the rectangle already
     * reaches past both edges of the other one is left unchanged.
     * @param toAlign rectangle to move
     * @param inside rectangle to align within
     */
    public static void alignRectInside(Rect toAlign, Rect inside) {
        // Each field holds the distance an edge of toAlign must move to meet the matching edge of
        // inside.
        Rect adjustment = new Rect(inside.left - toAlign.left, inside.top - toAlign.top, inside.right - toAlign.right, inside.bottom - toAlign.bottom);
        int dx = 0;
        int dy = 0;

        // A shift happens only when both edge distances share a sign, meaning toAlign sticks out
        // on one side, and the smaller shift is used. Example: inside 0..100 and toAlign 110..150
        // give -110 and -50, so dx is -50 and toAlign ends at 60..100.
        if (Math.signum(adjustment.left) * Math.signum(adjustment.right) > 0) {
            dx = Math.abs(adjustment.left) < Math.abs(adjustment.right) ? adjustment.left : adjustment.right;
        }

        if (Math.signum(adjustment.top) * Math.signum(adjustment.bottom) > 0) {
            dy = Math.abs(adjustment.top) < Math.abs(adjustment.bottom) ? adjustment.top : adjustment.bottom;
        }

        toAlign.offset(dx, dy);
    }

    /**
     * @see android.graphics.drawable.Drawable#onBoundsChange(android.graphics.Rect)
     */
    @Override
    protected void onBoundsChange(Rect bounds)
    {
        super.onBoundsChange(bounds);

        // Kept as a RectF because it is the shape of the rounded clip in draw().
        this.bounds.set(bounds);

        // Keep bitmap contained within the bounds
        fitBitmapToBounds();
    }

    /**
     * @see android.graphics.drawable.Drawable#draw(android.graphics.Canvas)
     */
    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = this.bitmap;

        if (bitmap != null) {
            RoundedBitmapState state = this.state;

            final Shader shader;
            // The shader is created from the current bitmap on the first draw and cached on
            // state.paint; later draws reuse it.
            Shader maybeShader = state.paint.getShader();

            // Create the bitmap shader on first draw
            if (maybeShader == null) {
                shader = new BitmapShader(bitmap,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP);

                state.paint.setShader(shader);
            } else {
                shader = maybeShader;
            }

            // The matrix is reapplied on every draw so that scale and offset changes since the
            // last frame take effect.
            shader.setLocalMatrix(matrix);

            clipPath.reset();
            // The rounded path always covers the full bounds. Where it extends past the bitmap,
            // CLAMP repeats the bitmap's edge pixels.
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);

            canvas.drawPath(clipPath, state.paint);
        }
    }

    /**
     * @see android.graphics.drawable.Drawable#setAlpha(int)
     */
    @Override
    public void setAlpha(int alpha)
    {
        // Skips the invalidation when the alpha is unchanged.
        if (alpha != state.paint.getAlpha())
        {
            state.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    /**
     * The matrix is updated before destRect, because updateBitmapSize() maps through the matrix.
     */
    public void setOffset(int offsetX, int offsetY)
    {
        state.offsetX = offsetX;
        state.offsetY = offsetY;

        updateMatrix();
        updateBitmapSize();
        invalidateSelf();
    }

    /**
     * Copies into the caller's rect rather than handing out destRect itself.
     */
    public void getDestRect(RectF rect)
    {
        rect.set(destRect);
    }

    public void getOffset(Point outPoint){
        outPoint.set(state.offsetX, state.offsetY);
    }

    /**
     * @see android.graphics.drawable.Drawable#setColorFilter(android.graphics.ColorFilter)
     */
    @Override
    public void setColorFilter(ColorFilter cf)
    {
        state.paint.setColorFilter(cf);
        invalidateSelf();
    }

    /**
     * @see android.graphics.drawable.Drawable#getOpacity()
     */
    @Override
    public int getOpacity()
    {
        // Reports opaque only with a bitmap that has no alpha channel and a paint alpha of 255.
        return bitmap == null ||
                bitmap.hasAlpha() ||
                state.paint.getAlpha() < 255 ? PixelFormat.TRANSLUCENT
                : PixelFormat.OPAQUE;
    }
}
