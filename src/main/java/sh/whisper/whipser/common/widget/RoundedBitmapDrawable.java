/*
 * Draws a bitmap through a BitmapShader inside the rounded path of RoundedDrawable. applyPaint,
 * run at the start of each draw, builds the shader once and rebuilds its local matrix whenever the
 * bounds or scale type have changed. It also leaves in tempRect the area the image covers, which
 * adjustRect hands back as the rounded shape. The default scale type is CENTER_CROP.
 */
package sh.whisper.whipser.common.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

public class RoundedBitmapDrawable extends RoundedDrawable {

    /**
     * bitmapRect is the source size. tempRect is the on-screen image area, reused as the clip
     * shape.
     */
    private final RectF bitmapRect = new RectF();
    private final RectF tempRect = new RectF();
    private final Matrix matrix = new Matrix();
    private BitmapShader shader;
    private Bitmap bitmap;
    private boolean recycleOnRelease;
    private final int width;
    /**
     * The size is cached at construction, so the intrinsic size stays valid after recycle.
     */
    private final int height;

    /**
     * CLAMP repeats edge pixels wherever the shader covers area outside the scaled bitmap.
     */
    private Shader.TileMode tileModeX = Shader.TileMode.CLAMP;
    private Shader.TileMode tileModeY = Shader.TileMode.CLAMP;

    private boolean shaderDirty = true, matrixDirty = true;

    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    @Override
    public RoundedDrawable setRadius(float radius) {
        return super.setRadius(radius);
    }

    @Override
    public RoundedDrawable setRadius(float[] radius) {
        return super.setRadius(radius);
    }

    public RoundedBitmapDrawable(Bitmap bitmap, boolean recycleOnRelease) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmapRect.set(0, 0, width, height);
        this.recycleOnRelease = recycleOnRelease;
    }

    @Override
    protected RectF adjustRect(RectF rect) {
        // Valid only after applyPaint, which RoundedDrawable.draw calls first. If the matrix was
        // not dirty, the area from the last rebuild is reused.
        return tempRect;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // New bounds change the placement, so the matrix is recomputed on the next draw.
        matrixDirty = true;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    protected void applyPaint(Paint paint, RectF bounds) {
        if (shaderDirty) {

            shader = new BitmapShader(bitmap, tileModeX, tileModeY);
            shaderDirty = false;
        }

        if (matrixDirty) {
            matrix.reset();

            switch (scaleType) {
                case FIT_XY:
                    tempRect.set(bounds);
                    matrix.setRectToRect(bitmapRect, tempRect, Matrix.ScaleToFit.FILL);
                    break;
                case FIT_START:
                    // Fit modes place the bitmap rect in the bounds, then rebuild the matrix from
                    // the resulting rect so that tempRect matches the drawn image.
                    tempRect.set(bitmapRect);
                    matrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.START);
                    matrix.mapRect(tempRect);
                    matrix.setRectToRect(bitmapRect, tempRect, Matrix.ScaleToFit.FILL);
                    break;
                case FIT_END:
                    tempRect.set(bitmapRect);
                    matrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.END);
                    matrix.mapRect(tempRect);
                    matrix.setRectToRect(bitmapRect, tempRect, Matrix.ScaleToFit.FILL);
                    break;
                case CENTER:
                    tempRect.set(bounds);
                    // CENTER does not scale: a 100x50 bitmap in 80x80 bounds moves by (int)-9.5 =
                    // -9 horizontally and 15 vertically.
                    float dx = (int) ((tempRect.width() - width) * 0.5f + 0.5f);
                    float dy = (int) ((tempRect.height() - height) * 0.5f + 0.5f);
                    matrix.setTranslate(dx, dy);
                    break;
                case CENTER_CROP:
                    tempRect.set(bounds);
                    float scale;
                    dx = 0;
                    dy = 0;
                    // Scales to cover: a 100x50 bitmap in 80x80 bounds gives 8000 > 4000, so scale
                    // is 1.6 and dx is -40, truncated to -39.
                    if (width * tempRect.height() > tempRect.width() * height) {
                        scale = tempRect.height() / (float) height;
                        dx = (tempRect.width() - width * scale) * 0.5f;
                    } else {
                        scale = tempRect.width() / (float) width;
                        dy = (tempRect.height() - height * scale) * 0.5f;
                    }
                    matrix.setScale(scale, scale);
                    matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
                    break;
                case CENTER_INSIDE:
                    // Only shrinks: 100x50 in 80x80 bounds at the origin gives scale 0.8, offset
                    // (0, 20) and tempRect (0,20,80,60), so the corners round the image, not the
                    // bounds.
                    if (width <= bounds.width() && height <= bounds.height()) {
                        scale = 1.0f;
                    } else {
                        scale = Math.min(bounds.width() / (float) width, bounds.height() / (float) height);
                    }
                    dx = (int) ((bounds.width() - width * scale) * 0.5f + 0.5f);
                    dy = (int) ((bounds.height() - height * scale) * 0.5f + 0.5f);
                    matrix.setScale(scale, scale);
                    matrix.postTranslate(dx, dy);
                    tempRect.set(bitmapRect);
                    matrix.mapRect(tempRect);
                    matrix.setRectToRect(bitmapRect, tempRect, Matrix.ScaleToFit.FILL);
                    break;
                default:
                    // Other scale types, such as MATRIX, are fitted centered.
                    tempRect.set(bitmapRect);
                    matrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.CENTER);
                    matrix.mapRect(tempRect);
                    matrix.setRectToRect(bitmapRect, tempRect, Matrix.ScaleToFit.FILL);
                    break;
            }

            shader.setLocalMatrix(matrix);
            matrixDirty = false;
        }
        paint.setShader(shader);
    }

    public RoundedBitmapDrawable withScaleType(ImageView.ScaleType scaleType) {
        // Null resets to CENTER_CROP. An unchanged type triggers no recompute or redraw.
        if (scaleType == null) {
            scaleType = ImageView.ScaleType.CENTER_CROP;
        }
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            matrixDirty = true;
            invalidateSelf();
        }

        return this;
    }

    public void recycle() {
        // Only bitmaps owned by this drawable are recycled. Shared ones are left for their owner.
        if (recycleOnRelease) {
            bitmap.recycle();
            bitmap = null;
            shader = null;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Chaining variants of setRadius that keep the subclass type.
     */
    public RoundedBitmapDrawable withRadius(float radius) {
        super.setRadius(radius);
        return this;
    }

    public RoundedBitmapDrawable withRadius(float[] radius) {
        super.setRadius(radius);
        return this;
    }
}
