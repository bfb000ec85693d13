/*
 * View that shows a looping placeholder animation until a bitmap arrives. It then shows the bitmap
 * as a rounded, scaled RoundedBitmapDrawable that the user drags to choose a crop offset. The
 * single drawable field holds either the placeholder animation or the bitmap drawable, and the
 * crop accessors report false unless it holds the bitmap drawable. onMeasure sizes the view and
 * then lays out and rescales the drawable. Touch moves the offset from the gesture's start point.
 * Attaching starts or rebuilds the animation; detaching stops and releases it, but keeps a bitmap
 * drawable.
 */
package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import sh.whisper.whipser.common.widget.DrawableUtils;

import unnamed.BitmapRecycler;
import unnamed.ImageDecoder;
import unnamed.RoundedBitmapDrawable;

public class ImageCropper extends View {

    /**
     * Frames of the placeholder animation, decoded in createFrameAnimation and shown 1000 ms each.
     */
    private static final int[] frameResIds = {
        2130837658,
        2130837659,
        2130837660
    };

    private Bitmap bitmap;
    private Drawable drawable;
    /**
     * Set on ACTION_DOWN and cleared once the finger moves past the touch slop. If it is still
     * true at ACTION_UP, the gesture counts as a click.
     */
    private boolean dragging;

    /**
     * Stored squared so movement can be tested against the squared distance without a square root.
     */
    private final int touchSlopSquared;
    /**
     * Offset of the bitmap when the gesture began. ACTION_CANCEL restores it, and every move adds
     * the finger's displacement to it.
     */
    private Point dragOffset = new Point();
    /**
     * Focus point recorded at ACTION_DOWN, which later moves are measured from.
     */
    private float lastX;
    private float lastY;

    public ImageCropper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration vc = ViewConfiguration.get(context);
        final int touchSlop = vc.getScaledTouchSlop();
        touchSlopSquared = touchSlop * touchSlop;
        // The placeholder is created right away but gets bounds only from onMeasure, or from
        // onAttachedToWindow after a detach.
        drawable = createFrameAnimation();
        drawable.setCallback(this);
    }

    public ImageCropper(Context context) {
        this(context, null);
    }

    public ImageCropper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow nulls the placeholder, so reattaching rebuilds it and lays it out
        // with the current measured size. A bitmap drawable is non-null here and is kept as is.
        if (drawable == null) {
            drawable = createFrameAnimation();
            drawable.setCallback(this);
            layoutDrawable(drawable);
        }
        if (drawable != null && drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The animation runs only while the view is visible, which stops frame updates when it is
        // hidden.
        if (drawable != null && drawable instanceof AnimationDrawable) {
            final AnimationDrawable d = (AnimationDrawable) drawable;
            if (visibility == VISIBLE) {
                d.start();
            } else {
                d.stop();
            }
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // The stored bitmap is read by applyBitmap and getScaleFactor, so it must be set before
        // applyBitmap runs.
        this.bitmap = bitmap;
        applyBitmap(bitmap);
    }

    /**
     * Copies the current offset into point; it returns false while the placeholder is showing.
     */
    public boolean getCropPoint(Point point) {
        if (drawable != null && drawable instanceof RoundedBitmapDrawable) {
            final RoundedBitmapDrawable d = (RoundedBitmapDrawable) drawable;
            d.getOffset(point);
            return true;
        }
        return false;
    }

    /**
     * The offset is applied and then passed through fitBitmapToBounds, as the touch handler does.
     * It returns false, doing nothing, while the placeholder shows.
     */
    public boolean setCropPosition(int x, int y) {
        if (drawable != null && drawable instanceof RoundedBitmapDrawable) {
            final RoundedBitmapDrawable d = (RoundedBitmapDrawable) drawable;
            d.setOffset(x, y);
            d.fitBitmapToBounds();
            return true;
        }
        return false;
    }

    /**
     * Fills rect with the drawable's destination rectangle.
     */
    public boolean getCropRect(RectF rect) {
        if (drawable != null && drawable instanceof RoundedBitmapDrawable) {
            final RoundedBitmapDrawable d = (RoundedBitmapDrawable) drawable;
            d.getDestRect(rect);
            return true;
        }
        return false;
    }

    /**
     * Those bounds are the padded content area set by layoutDrawable.
     */
    public boolean copyCropBounds(Rect bounds) {
        if (drawable != null && drawable instanceof RoundedBitmapDrawable) {
            final RoundedBitmapDrawable d = (RoundedBitmapDrawable) drawable;
            d.copyBounds(bounds);
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int expectedWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int specWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int expectedHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int specHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Width uses the height as its constraint and height uses the width, following the same
        // rules as CandidateView but without removing padding. Example: width EXACTLY 400 and
        // height AT_MOST 600 give width 400 and height min(400, 600) = 400.
        final int width = resolveMeasuredSize(
            getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            resolveSpecSize(expectedHeight, specHeight),
            expectedWidth, specWidth
        );

        final int height = resolveMeasuredSize(
            getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec),
            resolveSpecSize(expectedWidth, specWidth),
            expectedHeight, specHeight
        );

        setMeasuredDimension(width, height);
        // The view's size changed, so the drawable's bounds and the bitmap's scale are recomputed.
        updateScale();
    }

    // Keeps the size for bounded modes, -1 when the size is unconstrained
    private int resolveSpecSize(int measureContribution, int mode) {
        int specSize = measureContribution;
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
                specSize = -1;
                break;
            default:
                specSize = -1;
                break;
        }
        return specSize;
    }

    private int resolveMeasuredSize(int defaultSize, int sizeConstraint,
                int parentSize, int parentSpecMode) {

        int resultSize = defaultSize;
        int specSize = sizeConstraint;
        switch (parentSpecMode) {
            case MeasureSpec.UNSPECIFIED: {
                if (specSize != -1) {
                    resultSize = specSize;
                }
                break;
            }
            case MeasureSpec.AT_MOST: {

                if (specSize != -1 ) {
                    resultSize = Math.min(specSize, parentSize);
                } else {
                    resultSize = parentSize;
                }
                break;
            }
            case MeasureSpec.EXACTLY: {
                resultSize = (specSize != -1) ? Math.min(specSize, parentSize) : parentSize;
                break;
            }
        }
        return resultSize;
    }

    private void applyBitmap(Bitmap bitmap) {
        if (drawable != null) {
            if (drawable instanceof RoundedBitmapDrawable) {
                final RoundedBitmapDrawable d = (RoundedBitmapDrawable) drawable;
                // Setting the same bitmap again keeps the current drawable with its offset and
                // scale.
                if (bitmap == d.getBitmap()) {
                    return;
                }
            } else
            if (drawable instanceof AnimationDrawable) {
                // The placeholder's frames are handed to BitmapRecycler.recycle before the
                // drawable is dropped.
                BitmapRecycler.recycle(drawable);
            }

            drawable.setCallback(null);
            drawable = null;
        }

        // A zero factor falls back to 1, so the drawable is never built with zero scale.
        float scale = getScaleFactor();

        if (scale == 0f) {
            scale = 1f;
        }

        final RoundedBitmapDrawable d = new RoundedBitmapDrawable(this.bitmap, scale, getResources());
        d.setCornerRadius(dpToPx(6));
        layoutDrawable(d);
        // Centering comes after layoutDrawable because it needs the bounds.
        d.centerBitmap();
        d.setCallback(this);

        drawable = d;
        invalidate();
    }

    /**
     * Any drawable is laid out again, but only the bitmap drawable is rescaled.
     */
    private void updateScale() {
        if (drawable != null) {
            final Drawable d = drawable;
            layoutDrawable(d);
            if (d instanceof RoundedBitmapDrawable) {
                final RoundedBitmapDrawable bd = (RoundedBitmapDrawable) d;
                bd.setScale(getScaleFactor());
            }
        }
    }

    /**
     * The bounds are the padded content area. Example: measured 300x200 with 10px padding on each
     * side gives (10, 10, 290, 190).
     */
    private void layoutDrawable(Drawable d) {
        final int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        d.setBounds(getPaddingLeft(), getPaddingTop(), width + getPaddingLeft(), height + getPaddingTop());
    }

    private float dpToPx(int dps) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps,
                getResources().getDisplayMetrics());
    }

    /**
     * This dereferences bitmap, so it is reached only once one is set. updateScale calls it only
     * for the bitmap drawable, and applyBitmap runs only from setBitmap.
     */
    private float getScaleFactor() {
        return ImageDecoder.computeScale(bitmap.getWidth(), bitmap.getHeight(), 
                getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only the placeholder is released; a bitmap drawable survives detach along with its crop
        // offset.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
            BitmapRecycler.recycle(drawable);
            drawable.setCallback(null);
            drawable = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed only while the bitmap drawable shows; with the placeholder the
        // method returns false.
        if (drawable != null && drawable instanceof RoundedBitmapDrawable) {
            final RoundedBitmapDrawable bd = (RoundedBitmapDrawable) drawable;

            float sx = 0;
            float sy = 0;
            final int action = event.getAction();
            // The focus is the average position of the pointers, leaving out the one lifting on
            // ACTION_POINTER_UP. Example: two pointers at x 100 and 200, with the second lifting,
            // give focusX 100.
            final boolean pointerUp = ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP);
            final int pid = pointerUp ? event.getActionIndex() : -1;
            final int N = event.getPointerCount();

            for (int i = 0; i < N; i++) {
                if (pid == i) {
                    continue;
                }

                sx += event.getX(i);
                sy += event.getY(i);
            }

            final int ptrs = pointerUp ? N - 1 : N;
            final float focusX = sx / ptrs;
            final float focusY = sy / ptrs;

            // The raw getAction value is switched on, so pointer-down and pointer-up actions,
            // which carry index bits, match no case and change nothing.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    dragging = true;
                    bd.getOffset(dragOffset);
                    lastX = focusX;
                    lastY = focusY;
                    break;
                }

                case MotionEvent.ACTION_CANCEL: {
                    // Cancel returns the bitmap to where the gesture started.
                    bd.setOffset(dragOffset.x, dragOffset.y);
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    if (dragging) {
                        performClick();
                    }

                    // The new offset is the start offset plus the focus movement since
                    // ACTION_DOWN. Example: a start offset of -50 with the finger going from x 100
                    // to 130 gives -20.
                    int translateX = (int) ((focusX - lastX) + dragOffset.x);
                    int translateY = (int) ((focusY - lastY) + dragOffset.y);
                    bd.setOffset(translateX, translateY);
                    bd.fitBitmapToBounds();
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    if (dragging) {
                        // Example: slop 8 gives a squared slop of 64. A delta of (6, 6) gives 72,
                        // which is over 64, so the gesture is no longer a click.
                        int deltaX = (int) (focusX - lastX);
                        int deltaY = (int) (focusY - lastY);
                        int distance = (deltaX * deltaX) + (deltaY * deltaY);
                        if (distance > touchSlopSquared) {
                            dragging = false;
                        }
                    }

                    // The offset follows the finger on every move, including moves still within
                    // the slop.
                    int translateX = (int) ((focusX - lastX) + dragOffset.x);
                    int translateY = (int) ((focusY - lastY) + dragOffset.y);
                    bd.setOffset(translateX, translateY);
                    bd.fitBitmapToBounds();
                    break;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this, invalidations from the placeholder's frame changes would not redraw this
        // view.
        return who == drawable || super.verifyDrawable(who);
    }

    private AnimationDrawable createFrameAnimation() {
        final AnimationDrawable a = new AnimationDrawable();
        // The animation loops and, from Honeycomb on, fades over 1000 ms between frames.
        a.setOneShot(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            a.setExitFadeDuration(1000);
        }

        final float cornerRadius = dpToPx(6);

        final BitmapFactory.Options o = new BitmapFactory.Options();
        // Frames are decoded at one eighth of their size with no density scaling, which keeps
        // their memory small.
        o.inDensity = Bitmap.DENSITY_NONE;
        o.inScaled = false;
        o.inSampleSize = 8;

        for (int frameResId : frameResIds) {
            try {
                final Bitmap frameImage
                        = BitmapFactory.decodeResource(getResources(), frameResId, o);
                final Drawable frame = DrawableUtils
                        .wrapBitmap(frameImage)
                        .withScaleType(ImageView.ScaleType.CENTER_CROP)
                        .withRadius(cornerRadius);

                // A frame whose decode throws OutOfMemoryError is skipped, so the animation may
                // end up with fewer frames, or none.
                a.addFrame(frame, 1000);

            } catch (OutOfMemoryError err) {
                // ignore
            }
        }

        return a;
    }
}
