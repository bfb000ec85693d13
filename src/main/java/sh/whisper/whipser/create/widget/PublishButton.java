/*
 * A custom view whose entire content is a PublishDrawable; it tracks whether the button shows NEXT
 * or PUBLISH. It measures itself from the drawable's intrinsic size plus padding. Every size or
 * padding change fits the drawable's bounds again inside the padding. The state reaches the
 * drawable in one of two ways: immediately through setState, or as a slide through
 * setStateAnimated. It is also saved and restored with the view's instance state.
 */
package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

public class PublishButton extends View {
    private PublishDrawable drawable;
    /**
     * Starts as NEXT; both setters compare against this value, so a request for NEXT on a fresh
     * button does nothing.
     */
    private ButtonState state = ButtonState.NEXT;

    public PublishButton(Context context) {
        this(context, null);
    }

    public PublishButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        drawable = new PublishDrawable(context);
        // Registering as the callback lets the drawable's invalidateSelf redraw this view;
        // verifyDrawable accepts those requests.
        drawable.setCallback(this);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawable.draw(canvas);
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int width  = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();

        width  += drawable.getIntrinsicWidth();
        height += drawable.getIntrinsicHeight();

        // Example: horizontal padding of 10+10 and an intrinsic width of 60 ask for 80; under
        // AT_MOST 50 the width becomes 50, and under EXACTLY 120 it becomes 120.
        width  = measureSize(width, widthSpec);
        height = measureSize(height, heightSpec);

        setMeasuredDimension(width, height);
        // The bounds depend on the measured size, so they are refreshed here as well as in
        // onSizeChanged.
        updateBounds();
    }

    @Override protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Passes on the view's state set, such as enabled, so the drawable can switch bitmaps. The
        // null check covers any call made before the constructor assigns the drawable.
        if(drawable != null) {
            drawable.setState(getDrawableState());
        }
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the wanted size, and UNSPECIFIED keeps the wanted
     * size; any other mode leaves 0.
     */
    public static int measureSize(int defaultSize, int measureSpec) {
        int size = 0;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                size = specSize;
                break;

            case View.MeasureSpec.AT_MOST:
                size = Math.min(defaultSize, specSize);
                break;

            case View.MeasureSpec.UNSPECIFIED:
                size = defaultSize;
        }

        return size;
    }

    @Override public void setDuplicateParentStateEnabled(boolean enabled) {
        super.setDuplicateParentStateEnabled(enabled);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateBounds();
    }

    @Override public void setPadding(int l, int t, int r, int b) {
        super.setPadding(l, t, r, b);

        updateBounds();
    }

    public PublishDrawable getDrawable() {
        return drawable;
    }

    private void updateBounds() {
        if(drawable != null) {
            // The bounds are the content box inside the padding, measured from the view's own
            // top-left corner.
            drawable.setBounds(getPaddingLeft(), getPaddingTop(),
                    getMeasuredWidth() - getPaddingRight(),
                    getMeasuredHeight() - getPaddingBottom());
        }
    }

    /**
     * Only the ButtonState is saved; animation progress is not.
     */
    @Override public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        PublishButtonSavedState savedState = new PublishButtonSavedState(superState);
        savedState.state = state;
        return savedState;
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the parcel made by onSaveInstanceState above. Restoring applies the
        // state without animation.
        PublishButtonSavedState savedState = (PublishButtonSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setState(savedState.state);
    }

    public void setState(ButtonState state) {
        // An equal state is ignored, so the drawable only hears about real changes.
        if(this.state != state) {
            this.state = state;
            drawable.setState(state);
        }
    }

    public void setStateAnimated(ButtonState state) {
        if(this.state != state) {
            this.state = state;
            // The drawable records its settled state only when the animation ends, through
            // AnimationEndListener calling setState with the target.
            drawable.animateTo(state);
        }
    }

    @Override protected boolean verifyDrawable(Drawable who) {
        // Accepts invalidation requests from this view's own drawable as well as those the
        // superclass accepts.
        return who == drawable || super.verifyDrawable(who);
    }
}
