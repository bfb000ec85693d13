/*
 * Draws a bitmap by filling the drawable's bounds through a BitmapShader, positioned by a matrix
 * that follows ImageView's scale types. Its intrinsic size is the bitmap's size scaled to the
 * display density from Resources, or to the state's own density without Resources, and -1 without
 * a bitmap. draw rebuilds the shader whenever the state's dirty flag is set, which setScaleType
 * does, while bounds changes recompute the matrix on the existing shader.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A resolution independent BitmapDrawable, it accepts a Resources and provides intrinsic bounds
 * based on it.
 */
public class ScaledBitmapDrawable extends Drawable {

    private final BitmapState state;
    private int density;
    private int scaledWidth;
    private int scaledHeight;
    private RectF sourceRect = new RectF();
    private RectF targetRect = new RectF();
    private Matrix matrix = new Matrix();

    private ScaledBitmapDrawable(BitmapState state, Resources res) {
        this.state = new BitmapState(state);
        // setState reads the density from the passed state, while computeScaledSize reads the
        // bitmap from the copy just made.
        setState(state, res);
    }

    public ScaledBitmapDrawable(Bitmap bitmap, Resources res) {
        this(new BitmapState(bitmap), res);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = state.bitmap;
        if (bitmap != null) {
            final BitmapState state = this.state;
            final Paint paint = state.paint;
            // The shader is rebuilt only when marked dirty, so ordinary redraws reuse it; a null
            // tile mode falls back to CLAMP, which repeats edge pixels.
            if (state.shaderDirty) {
                Shader.TileMode tileX = state.tileModeX != null ? state.tileModeX : Shader.TileMode.CLAMP;
                Shader.TileMode tileY = state.tileModeY != null ? state.tileModeY : Shader.TileMode.CLAMP;
                paint.setShader(new BitmapShader(bitmap, tileX, tileY));
                updateMatrix();
                paint.getShader().setLocalMatrix(matrix);
                state.shaderDirty = false;
            }

            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Shader shader = state.paint.getShader();
        // Before the first draw there is no shader yet, and draw computes the matrix itself when
        // it builds one.
        if (shader != null) {
            updateMatrix();
            shader.setLocalMatrix(matrix);
            state.paint.setShader(shader);
        }
    }

    private void updateMatrix() {
        final BitmapState state = this.state;

        final float dx, dy, scale;
        final boolean scaleToFit;
        ImageView.ScaleType scaleType = state.scaleType;
        if (scaleType == null) {
            matrix.reset();
        } else {
            final Rect bounds = getBounds();
            final int layoutWidth = bounds.width();
            final int layoutHeight = bounds.height();
            final int imageWidth = getIntrinsicWidth();
            final int imageHeight = getIntrinsicHeight();
            // True when each intrinsic dimension is either unknown (negative) or already equal to
            // the bounds, so no transform is needed.
            scaleToFit = (imageWidth < 0 || layoutWidth == imageWidth) &&
                    (imageHeight < 0 || layoutHeight == imageHeight);
            // A non-positive size and FIT_XY both get the identity matrix, drawing the bitmap's
            // pixels unscaled from the top-left corner.
            if (imageWidth <= 0 || imageHeight <= 0 || ImageView.ScaleType.FIT_XY == scaleType) {
                matrix.reset();
            } else if (scaleToFit) {
                matrix.reset();
            } else if (ImageView.ScaleType.CENTER == scaleType) {
                // CENTER only translates, rounded to whole pixels; a 100x50 image in 300x200
                // bounds moves by (100, 75).
                dx = (int) ((layoutWidth - imageWidth) * 0.5f + 0.5f);
                dy = (int) ((layoutHeight - imageHeight) * 0.5f + 0.5f);
                matrix.setTranslate(dx, dy);
            } else if (ImageView.ScaleType.CENTER_CROP == scaleType) {
                // Cross-multiplying compares aspect ratios without division: a relatively wider
                // image is scaled to the bounds height and cropped at the sides, otherwise to the
                // width and cropped top and bottom. A 200x100 image in 100x100 bounds gets scale 1
                // and dx -50.
                if (imageWidth * layoutHeight > layoutWidth * imageHeight) {
                    scale = layoutHeight / (float) imageHeight;
                    dx = (layoutWidth - imageWidth * scale) * 0.5f;
                    dy = 0;
                } else {
                    scale = layoutWidth / (float) imageWidth;
                    dx = 0;
                    dy = (layoutHeight - imageHeight * scale) * 0.5f;
                }

                matrix.setScale(scale, scale);
                matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            } else if (ImageView.ScaleType.CENTER_INSIDE == scaleType) {
                // CENTER_INSIDE never enlarges: an image that fits keeps scale 1 and is centered,
                // a larger one shrinks by the smaller ratio. A 400x200 image in 200x200 bounds
                // gets scale 0.5, dx 0 and dy 50.
                if (imageWidth <= layoutWidth && imageHeight <= layoutHeight) {
                    scale = 1.0f;
                } else {
                    scale = Math.min((float) layoutWidth / (float) imageWidth,
                            (float) layoutHeight / (float) imageHeight);
                }
                dx = (int) ((layoutWidth - imageWidth * scale) * 0.5f + 0.5f);
                dy = (int) ((layoutHeight - imageHeight * scale) * 0.5f + 0.5f);

                matrix.setScale(scale, scale);
                matrix.postTranslate(dx, dy);
            } else if (ImageView.ScaleType.MATRIX == scaleType) {
                matrix.reset();
            } else {
                // Generate the required transform.
                sourceRect.set(0, 0, imageWidth, imageHeight);
                targetRect.set(0, 0, layoutWidth, layoutHeight);
                // Only FIT_START, FIT_CENTER and FIT_END reach here, and toScaleToFit maps each to
                // its Matrix.ScaleToFit value.
                matrix.setRectToRect(sourceRect, targetRect, toScaleToFit(scaleType));
            }
        }
    }

    /**
     * Returns null for scale types without a ScaleToFit counterpart.
     */
    private static Matrix.ScaleToFit toScaleToFit(ImageView.ScaleType scaleType) {
        Matrix.ScaleToFit stf = null;
        switch (scaleType) {
            case FIT_XY:
                stf = Matrix.ScaleToFit.FILL;
                break;
            case FIT_START:
                stf = Matrix.ScaleToFit.START;
                break;
            case FIT_CENTER:
                stf = Matrix.ScaleToFit.CENTER;
                break;
            case FIT_END:
                stf = Matrix.ScaleToFit.END;
                break;
        }
        return stf;
    }


    @Override
    public int getIntrinsicWidth() {
        return scaledWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return scaledHeight;
    }

    /**
     * Marking the shader dirty makes the next draw rebuild it and recompute the matrix for the new
     * type.
     */
    public void setScaleType(ImageView.ScaleType type) {
        this.state.scaleType = type;
        this.state.shaderDirty = true;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        state.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        state.paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private void setState(BitmapState source, Resources res) {
        if (res != null) {
            density = res.getDisplayMetrics().densityDpi;
        } else {
            density = source.density;
        }
        computeScaledSize();
    }

    private void computeScaledSize() {
        if (state.bitmap != null) {
            // getScaledWidth converts from the bitmap's own density to the target; a
            // 100-pixel-wide bitmap at 160 dpi reports 200 for a 320 dpi display.
            scaledWidth = state.bitmap.getScaledWidth(density);
            scaledHeight = state.bitmap.getScaledHeight(density);
        } else {
            scaledWidth = scaledHeight = -1;
        }
    }

}
