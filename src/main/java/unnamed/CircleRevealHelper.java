/*
 * Draws a growing circle inside a TouchFeedbackDrawable's bounds, filled with an optional tiled
 * bitmap and a color that moves from a start color to an end color. The host builds it with shared
 * bounds and a touch origin, calls start() to fix the colors, overlay and maximum radius, and then
 * calls startAnimation(). That runs a radius animator through RadiusProperty into setRadius() and
 * an HSV color animator through IntegerCallback, and each change invalidates the host so its draw
 * pass calls draw(). Because bounds is shared, updateMaxRadius() must follow any size change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

public class CircleRevealHelper {
    /**
     * Invalidated on every radius or color change so the host redraws.
     */
    final TouchFeedbackDrawable host;

    private static final Interpolator linearInterpolator = new LinearInterpolator();
    private static final Interpolator radiusInterpolator = new ExponentialInterpolator();
    /**
     * Given four-element float arrays (hue, saturation, value, alpha) built in startAnimation().
     */
    private static final TypeEvaluator colorEvaluator = new HsvColorEvaluator();

    /**
     * Stored by reference from the host, so size changes show up here, but maxRadius follows them
     * only through updateMaxRadius().
     */
    private final Rect bounds;
    private final Animator.AnimatorListener animatorListener = new RippleEndAdapter(this);

    private float originX;
    private float originY;

    private float centerX;
    private float centerY;

    /**
     * A fraction of maxRadius rather than pixels: 0 hides the circle and 1 is full size.
     */
    private float radius;

    private float scaleFactor = 1.0f;

    /**
     * In pixels, either the caller's fixed value or the bounds diagonal. radiusFixed stops
     * updateMaxRadius() from replacing a caller's value.
     */
    private float maxRadius;
    private boolean radiusFixed;

    private ObjectAnimator radiusAnimator;
    private ValueAnimator colorAnimator;

    private Paint shaderPaint;
    private Paint circlePaint;
    private BitmapShader shader;

    private int startColor;
    private int endColor;
    private int currentColor;

    private Bitmap bitmap;

    private boolean canceling;

    public CircleRevealHelper(TouchFeedbackDrawable host, Rect bounds, float originX, float originY) {
        this.host = host;
        this.bounds = bounds;
        this.originX = originX;
        this.originY = originY;
    }

    /**
     * Must run before startAnimation() and draw(), since it sets the colors and maxRadius that
     * updateCenter() and lerp depend on. A radius of -1 means use the diagonal: bounds of 300x400
     * give a maxRadius of 500.
     */
    public void start(int radius, int startColor, int endColor, Bitmap overlay, float scaleFactor) {
        this.startColor = startColor;
        this.currentColor = startColor;
        this.endColor = endColor;

        this.bitmap = overlay;
        if (bitmap != null) {
            // REPEAT tiles the overlay across the circle. With a null overlay the previous shader,
            // if any, is kept; with none, only the color circle is drawn.
            this.shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }

        if (radius != -1) {
            radiusFixed = true;
            maxRadius = radius;
        } else {
            // Compute the final radius
            float fw = bounds.width();
            float fh = bounds.height();

            maxRadius = (float) Math.sqrt(fw * fw + fh * fh);
        }

        // Save the scale factor
        this.scaleFactor = scaleFactor;

        // Ensure correct center is used
        updateCenter();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    public void setColor(int color) {
        Logger.verbose(CircleRevealHelper.class.getSimpleName(), String.format("Set color: %d", color));
        this.currentColor = color;
        invalidate();
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;

        updateCenter();
    }

    /**
     * Picks, on each axis, the bounds edge on the far side of the center from the touch, giving a
     * far corner. If the origin is farther than maxRadius from that corner, the center slides
     * along the corner-to-origin line to exactly maxRadius from it, so the full circle still
     * reaches the corner. Example: bounds 0,0,100,100, maxRadius 50 and origin (90,90) give corner
     * (0,0), a distance of about 127, and a center near (35.4,35.4).
     */
    private void updateCenter() {
        float centerX = bounds.exactCenterX();
        float centerY = bounds.exactCenterY();

        float udx, udy;
        if (originX - centerX > 0) {
            udx = bounds.left;
        } else {
            udx = bounds.right;
        }

        if (originY - centerY > 0) {
            udy = bounds.top;
        } else {
            udy = bounds.bottom;
        }

        // Adjust origin so that it's a maximum of maxRadius from the screen
        float dx = originX - udx;
        float dy = originY - udy;
        float dSquare = dx * dx + dy * dy;

        // Compares squared distances, so no square root is needed for the common case.
        if (dSquare > maxRadius * maxRadius) {
            // Compute the angle
            double theta = Math.atan2(dy, dx);

            // Calculate b
            double bx = maxRadius * Math.cos(theta);
            double by = maxRadius * Math.sin(theta);

            // Set center position
            this.centerX = udx + (float) bx;
            this.centerY = udy + (float) by;
        } else {
            this.centerX = originX;
            this.centerY = originY;
        }
    }

    public void startAnimation() {
        cancelAnimations();

        // Only the end value 1 is given, so the animator reads its start value from getRadius().
        // Both animators last 300 ms after an 80 ms delay and start together, and only this one
        // reports to the end listener.
        ObjectAnimator radiusAnimator = ObjectAnimator.ofFloat(CircleRevealHelper.this, new RadiusProperty(this, "radiusGravity"), new float[]{1f});
        radiusAnimator.setDuration(300L);
        radiusAnimator.setInterpolator(linearInterpolator);
        radiusAnimator.setStartDelay(80L);
        radiusAnimator.addListener(animatorListener);

        float[] fromHSV = new float[4];
        float[] toHSV = new float[4];

        Color.colorToHSV(startColor, fromHSV);
        // Alpha goes in slot 3 because colorToHSV fills only the first three.
        fromHSV[3] = Color.alpha(startColor);
        Color.colorToHSV(endColor, toHSV);
        toHSV[3] = Color.alpha(endColor);

        // A color with value 0 (black) has no real hue, so it borrows the other color's hue. This
        // keeps a fade to or from black from sweeping through unrelated hues.
        if (toHSV[2] == 0) {
            toHSV[0] = fromHSV[0];
        }

        if (fromHSV[2] == 0) {
            fromHSV[0] = toHSV[0];
        }

        ValueAnimator colorAnimator = ValueAnimator.ofObject(colorEvaluator, new Object[]{fromHSV, toHSV});
        colorAnimator.addUpdateListener(new IntegerCallback(this));
        colorAnimator.setDuration(300L);
        // The color eases with radiusInterpolator while the radius itself advances linearly.
        colorAnimator.setInterpolator(radiusInterpolator);
        colorAnimator.setStartDelay(80L);

        this.radiusAnimator = radiusAnimator;
        this.colorAnimator = colorAnimator;
        radiusAnimator.start();
        colorAnimator.start();
    }

    /**
     * Clearing the references means a second call finds nothing to cancel.
     */
    public void cancelAnimations() {
        canceling = true;

        if (radiusAnimator != null) {
            radiusAnimator.cancel();
            radiusAnimator = null;
        }

        if (colorAnimator != null) {
            colorAnimator.cancel();
            colorAnimator = null;
        }

        canceling = false;
    }

    /**
     * Jumps straight to the finished look, full radius and end color, with no animation.
     */
    public void reset() {
        setRadius(1f);
        setColor(endColor);
        invalidate();
    }

    /**
     * Returns whether anything was drawn. lerp turns the fraction into pixels: 0.5 with a
     * maxRadius of 500 draws at 250. The bitmap circle is drawn first and the color circle on top,
     * so the color's alpha decides how much overlay shows.
     */
    public boolean draw(Canvas canvas) {
        // Get current radius
        float actualRadius = lerp(0, maxRadius, radius);

        if (actualRadius > 0) {
            // Draw the circle
            float circleX = centerX;
            float circleY = centerY;

            drawBitmapCircle(canvas, getShaderPaint(), circleX, circleY, actualRadius);
            drawColorCircle(canvas, getCirclePaint(), circleX, circleY, actualRadius);

            return true;
        }

        return false;
    }

    private Paint getCirclePaint() {
        if (circlePaint == null) {
            circlePaint = new Paint();
            circlePaint.setAntiAlias(true);
            circlePaint.setStyle(Paint.Style.FILL);
        }

        return circlePaint;
    }

    /**
     * The shader is set again on each call, so a shader from a later start() is picked up by the
     * reused paint.
     */
    private Paint getShaderPaint() {
        if (shaderPaint == null) {
            shaderPaint = new Paint();
            shaderPaint.setStyle(Paint.Style.FILL);
        }

        if (shader != null) {
            shaderPaint.setShader(shader);
        }

        return shaderPaint;
    }

    private void drawBitmapCircle(Canvas canvas, Paint paint, float left, float top, float radius) {
        if (shader != null) {
            canvas.drawCircle(left, top, radius, paint);
        }
    }

    private void drawColorCircle(Canvas canvas, Paint paint, float left, float top, float radius) {
        paint.setColor(currentColor);
        canvas.drawCircle(left, top, radius, paint);
    }

    /**
     * Call after bounds change. It recomputes the diagonal and re-places the center, but leaves a
     * radius fixed in start() alone.
     */
    public void updateMaxRadius() {
        if (!radiusFixed) {
            // Compute the final radius
            float w = bounds.width();
            float h = bounds.height();

            maxRadius = (float) Math.sqrt(w * w + h * h);
            updateCenter();
        }
    }

    /**
     * An alpha of 0 gives from and 1 gives to; values outside 0..1 extrapolate.
     */
    static float lerp(float from, float to, float alpha) {
        return from + (to - from) * alpha;
    }

    private void invalidate() {
        host.invalidateSelf();
    }
}
