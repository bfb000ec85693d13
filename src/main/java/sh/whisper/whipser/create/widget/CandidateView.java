/*
 * Checkable view that draws one content drawable filling the padded area and, when checked, a
 * checkmark drawn on top near the top-right corner. Content comes from setBitmap, which wraps it
 * as a rounded, center-cropped drawable, or from setDrawable. onMeasure picks a size, usually
 * square when one axis is unbounded, and then sets bounds on both drawables. setChecked redraws
 * only on a change but notifies the listener on every call, with a flag that blocks nested
 * notifications.
 */
package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import sh.whisper.whipser.common.widget.DrawableUtils;

public class CandidateView extends View implements Checkable {

    private Drawable checkmarkDrawable;
    private Drawable contentDrawable;
    private boolean checked = false;
    private CandidateListener onCheckedChangeListener;
    /**
     * True while the listener runs; a setChecked call made from inside the listener still updates
     * the state but sends no second notification.
     */
    private boolean notifying = false;
    /**
     * Computed in a field initializer, which runs after the View constructor, so resources are
     * already available. It is used for the bitmap's corners and for insetting the checkmark.
     */
    private final float cornerRadius = dpToPx(6);

    public CandidateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final Resources res = context.getResources();
        // Loaded once here; updateCheckmarkBounds and onDraw assume it is non-null.
        checkmarkDrawable = res.getDrawable(2130837712);
    }

    public CandidateView(Context context) {
        this(context, null);
    }

    public CandidateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CandidateListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(CandidateListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Unlike setDrawable, this always builds and installs a new drawable, even for the same
     * bitmap.
     */
    public void setBitmap(Bitmap bitmap) {
        final Drawable drawable = DrawableUtils
                .wrapBitmap(bitmap)
                .withRadius(cornerRadius)
                .withScaleType(ImageView.ScaleType.CENTER_CROP);

        setDrawableInternal(drawable);
        invalidate();
    }

    public void setDrawable(Drawable drawable) {
        if (contentDrawable != drawable) {
            setDrawableInternal(drawable);
            invalidate();
        }
    }

    /**
     * The old drawable loses its callback and scheduled runnables first, so it can no longer
     * invalidate or animate this view. The new one gets this view as callback, the current
     * drawable state and visibility, and bounds from the current measured size, which is zero
     * before the first measure.
     */
    private void setDrawableInternal(Drawable drawable) {
        if (contentDrawable != null) {
            contentDrawable.setCallback(null);
            unscheduleDrawable(contentDrawable);
        }

        contentDrawable = drawable;

        if (drawable != null) {
            drawable.setCallback(this);
            if (drawable.isStateful()) {
                drawable.setState(getDrawableState());
            }
            drawable.setVisible(getVisibility() == VISIBLE, true);
            updateContentBounds();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this, invalidate and scheduling requests from contentDrawable would be ignored
        // by View.
        return contentDrawable == who || super.verifyDrawable(who);
    }

    private float dpToPx(int dps) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps,
                getResources().getDisplayMetrics());
    }

    /**
     * Each axis is measured against the other axis's size as a constraint, with padding removed
     * before and added back after. Example with no padding: width EXACTLY 200, height UNSPECIFIED
     * 0. The width constraint is -1, so EXACTLY gives 200. The height default is the suggested
     * minimum, but its constraint is the width's 200 and UNSPECIFIED takes it, so the result is
     * 200x200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthPadding = getPaddingLeft() + getPaddingRight();
        int heightPadding = getPaddingTop() + getPaddingBottom();

        int widthTargetSize = widthSize - widthPadding;
        int widthSpec = MeasureSpec.makeMeasureSpec(widthTargetSize, widthMode);
        int childWidthMeasureSpecWidth = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        // The cross axis gives the constraint; it is -1 when the height is unbounded.
        int childWidthMeasureSpecHeight = resolveSpecSize(heightSize - heightPadding, heightMode);
        int measuredWidth = resolveMeasuredSize(childWidthMeasureSpecWidth,
                    childWidthMeasureSpecHeight, widthTargetSize, widthMode) + widthPadding;

        int heightTargetSize = heightSize - heightPadding;
        int heightSpec = MeasureSpec.makeMeasureSpec(heightTargetSize, heightMode);
        int childHeightMeasureSpecHeight = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        int childHeightMeasureSpecWidth = resolveSpecSize(widthSize - widthPadding, widthMode);
        int measuredHeight = resolveMeasuredSize(childHeightMeasureSpecHeight,
                    childHeightMeasureSpecWidth, heightTargetSize, heightMode) + heightPadding;

        // Bounds are set after setMeasuredDimension because both bounds helpers read
        // getMeasuredWidth and getMeasuredHeight.
        setMeasuredDimension(measuredWidth, measuredHeight);
        updateBounds();

    }

    private void updateBounds() {
        updateContentBounds();
        updateCheckmarkBounds();
    }

    private void updateContentBounds() {
        if (contentDrawable != null) {
            contentDrawable.setBounds(getPaddingLeft(),
                                      getPaddingTop(),
                                      getMeasuredWidth() - getPaddingRight(),
                                      getMeasuredHeight() - getPaddingBottom());
        }
    }

    private void updateCheckmarkBounds() {
        final int width = checkmarkDrawable.getIntrinsicWidth();
        final int height = checkmarkDrawable.getIntrinsicHeight();
        // The checkmark is inset from the padded top-right corner by the corner radius. Example:
        // measured width 200, padding 0, radius 12px gives right 188, so bounds run from 188 minus
        // the intrinsic width to 188.
        final int right = (int) (getMeasuredWidth() - getPaddingRight() - cornerRadius);
        final int top = (int) (getPaddingTop() + cornerRadius);
        checkmarkDrawable.setBounds(right - width, top, right, top + height);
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
            // Any mode outside the three known ones is treated as unbounded.
            default:
                specSize = -1;
                break;
        }
        return specSize;
    }

    /**
     * UNSPECIFIED takes the constraint when bounded and keeps defaultSize otherwise. AT_MOST and
     * EXACTLY take the smaller of constraint and parentSize, or parentSize alone when the
     * constraint is -1. Example: AT_MOST 300 with a constraint of 150 gives 150. An unknown mode
     * keeps defaultSize.
     */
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Content is drawn first so the checkmark appears above it.
        if (contentDrawable != null) {
            contentDrawable.draw(canvas);
        }

        if (checked) {
            checkmarkDrawable.draw(canvas);
        }
    }

    @Override
    public void setChecked(boolean value) {
        if (checked != value) {
            checked = value;
            invalidate();
        }

        // The listener hears every call, even one that did not change the value, except calls made
        // while it is already being notified.
        if (!notifying) {
            notifying = true;

            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCandidateChanged(this, checked);
            }

            notifying = false;
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // This goes through setChecked, so it triggers the redraw and the notification.
        setChecked(!checked);
    }
}
