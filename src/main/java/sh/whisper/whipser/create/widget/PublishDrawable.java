/*
 * Draws a round button filled with one half of a bitmap that is read as two side-by-side halves,
 * and slides between the halves to show NEXT or PUBLISH. A BitmapShader paints the circle.
 * updateMatrix scales one half to cover the bounds and shifts it sideways by the progress value.
 * Progress runs from 0 to 1 toward PUBLISH and from 1 to 2 back toward NEXT, and both ranges fold
 * into one offset between 0 and 1. The ObjectAnimator drives progress through
 * PublishProgressProperty, and AnimationEndListener commits the target state when the run ends.
 */
package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

import sh.whisper.whipser.R;
import com.nineoldandroids.util.Property;
import com.nineoldandroids.animation.ObjectAnimator;

public class PublishDrawable extends Drawable implements Animatable {
    private static final String TAG = PublishDrawable.class.getSimpleName();

    /**
     * Shared with drawables created through PublishDrawableState.newDrawable; it holds both
     * bitmaps, the enabled flag and the settled state.
     */
    private PublishDrawableState constantState;

    /**
     * The bitmap the shader currently uses, chosen by the enabled flag in updateShader.
     */
    private Bitmap bitmap;
    private Paint paint;
    private Matrix matrix;
    /**
     * Package-private so that AnimationEndListener can clear it; it is set in start.
     */
    boolean animating;
    private ObjectAnimator animator;
    /**
     * 0 shows the first half and 1 the second; values between 1 and 2 occur only on the way back
     * to NEXT.
     */
    private float progress = 0f;
    /**
     * The state the current or most recent animation moves toward; both setState and animateTo
     * assign it.
     */
    ButtonState target;

    private final Property<PublishDrawable, Float> progressProperty =
            new PublishProgressProperty(this, Float.class, "transitionProgress");

    PublishDrawable(PublishDrawableState constantState, Resources resources) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        matrix = new Matrix();
        animating = false;

        this.constantState = constantState;
        // Both bitmaps are decoded on every construction and stored in the shared state before
        // updateShader picks one of them.
        this.constantState.enabledBitmap = BitmapFactory.decodeResource(resources, R.drawable.publish_button_enabled);
        this.constantState.disabledBitmap = BitmapFactory.decodeResource(resources, R.drawable.publish_button_disabled);

        updateShader();
        initPaint();
        initAnimator();
    }

    public PublishDrawable(Context context) {
        this(new PublishDrawableState(), context.getResources());
    }

    @Override public int getIntrinsicWidth() {
        // Half the bitmap width, which is the size of one visible half.
        return bitmap.getWidth() / 2;
    }

    @Override public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override public boolean isStateful() {
        return true;
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    private void initAnimator() {
        // start replaces the value range; each 300 ms decelerating run finishes in
        // AnimationEndListener.
        animator = ObjectAnimator.ofFloat(this, progressProperty, new float[]{0f});
        animator.setInterpolator(new DecelerateInterpolator(3f));
        animator.setDuration(300);
        animator.addListener(new AnimationEndListener(this));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override public void draw(Canvas canvas) {
        // The matrix is computed again on each draw, because progress and bounds may have changed
        // since the last frame.
        updateMatrix();

        Rect bounds = getBounds();
        int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        drawButton(canvas, bounds.width(), bounds.height());
        canvas.restoreToCount(saveCount);
    }

    /**
     * Only state_enabled counts, and its presence selects the enabled bitmap. Because the shared
     * flag starts false, the disabled bitmap is drawn until such a state arrives.
     */
    @Override protected boolean onStateChange(int[] newState) {
        boolean isEnabled = false;
        for(int substate : newState) {
            if(substate == android.R.attr.state_enabled) {
                isEnabled = true;
                break;
            }
        }

        if(constantState.enabled != isEnabled) {
            constantState.enabled = isEnabled;
            updateShader();
            invalidateSelf();
        }

        return super.onStateChange(newState);
    }

    private void updateShader() {
        bitmap = constantState.enabled ? constantState.enabledBitmap : constantState.disabledBitmap;
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        updateMatrix();
    }

    private void drawButton(Canvas canvas, int width, int height) {
        // The circle fits the shorter side. For example, 80x50 bounds give radius 25 centred at
        // (40,25).
        int radius = Math.min(width, height) / 2;
        canvas.drawCircle(width / 2, height / 2, radius, paint);
    }

    private void updateMatrix() {
        Shader shader = paint.getShader();
        Rect bounds = getBounds();
        matrix.reset();

        Bitmap bitmap = this.bitmap;
        int bitmapWidth = bitmap.getWidth() / 2;
        int bitmapHeight = bitmap.getHeight();

        float scale;
        float dx = 0, dy = 0;

        // Centre-crops one half. Bounds taller than the half's aspect ratio scale by height and
        // centre horizontally; otherwise they scale by width and centre vertically. For example, a
        // 200x100 bitmap (a 100x100 half) in 50x50 bounds takes the width branch, with scale 0.5
        // and dy 0.
        if(bounds.height() * bitmapWidth > bounds.width() * bitmapHeight) {
            scale = (float) bounds.height() / (float) bitmapHeight;
            dx = (bounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = (float) bounds.width() / (float) bitmapWidth;
            dy = (bounds.height() - bitmapHeight * scale) * 0.5f;
        }

        matrix.setScale(scale, scale);
        // Folds progress over 0..2 into 0..1..0, so 1.25 on the way back to NEXT gives 0.75.
        float p = progress <= 1 ? progress : 2 - progress;
        // At p=1 with scale 0.5 and a half width of 100, the x shift is (int)(0 - 0.5*101 + 0.5) =
        // -50, which brings the second half under the circle.
        matrix.postTranslate((int) (dx - scale * (bitmapWidth + 1) * p + 0.5f), (int) (dy + 0.5f));
        shader.setLocalMatrix(matrix);
    }

    public void setState(ButtonState state) {
        // Cancelling fires AnimationEndListener, which clears the flag and settles on the old
        // target before the new state is applied.
        if(animating) {
            animator.cancel();
            animating = false;
        }

        // Jumps straight to the final progress of the new state without animating; repeating the
        // current state changes nothing.
        if(constantState.state != state) {
            switch(state) {
                case NEXT:
                    target = ButtonState.NEXT;
                    progress = 0;
                    break;
                case PUBLISH:
                    target = ButtonState.PUBLISH;
                    progress = 1;
                    break;
            }

            constantState.state = state;
            invalidateSelf();
        }
    }

    public void animateTo(ButtonState state) {
        // As in setState, cancelling runs the end listener, so start begins from a settled state.
        if(animating) {
            animator.cancel();
        }

        target = state;
        start();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Starts only when idle, with a target set that differs from the settled state.
        if(!animating && target != null && target != constantState.state) {
            animating = true;

            boolean isPublishing = target == ButtonState.PUBLISH;
            // PUBLISH runs from 0 to 1; NEXT runs from 1 to 2, which updateMatrix folds back down
            // to 0.
            float startValue = isPublishing ? 0 : 1;
            float endValue = isPublishing ? 1 : 2;

            animator.setFloatValues(new float[]{startValue, endValue});
            animator.start();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        // A live animator is cancelled, and its end listener resets the flag; in every other case
        // the flag is cleared here.
        if(isRunning() && animator.isRunning()) {
            animator.cancel();
        } else {
            animating = false;
            invalidateSelf();
        }
    }

    @Override
    public boolean isRunning() {
        return animating;
    }

}
