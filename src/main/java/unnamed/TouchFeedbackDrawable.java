/*
 * Drawable that draws a content drawable with a CircleRevealHelper ripple on top. View state
 * changes flow through onStateChange into setPressed, and an enabled press starts the ripple. The
 * helper is built on first start, centred on the point given to setOrigin or else on the bounds
 * centre. It then reads radius and colours from the TouchFeedbackState on every start.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TouchFeedbackDrawable extends Drawable implements Drawable.Callback {
    private CircleRevealHelper ripple;
    private boolean pressed;
    private float pendingCenterX;
    private float pendingCenterY;
    private boolean hasPendingCenter;
    /**
     * Holds a copy of the current bounds. The same Rect object is handed to the helper.
     */
    private final Rect bounds2 = new Rect();
    private Drawable content;
    private Bitmap contentBitmap;
    /**
     * Cleared for good by releaseContent; no shown code sets it back to true.
     */
    private boolean drawContent = true;
    private Paint paint = new Paint();
    private TouchFeedbackState state;
    /**
     * Stays 1 unless the drawable is built with Resources.
     */
    private float density = 1.0f;

    public TouchFeedbackDrawable(int startColor, int endColor, Drawable content, Bitmap contentBitmap) {
        // Passing no Resources leaves density at 1. The colour setters below write into the fresh
        // state, which starts with radius -1.
        this(new TouchFeedbackState(null), null);
        this.content = content;
        this.contentBitmap = contentBitmap;
        setStartColor(startColor);
        setEndColor(endColor);
    }

    TouchFeedbackDrawable(TouchFeedbackState s, Resources r) {
        if (s != null) {
            // The state is copied, so drawables made from one ConstantState never share colour
            // fields. Content and bitmap are not carried over.
            this.state = new TouchFeedbackState(s);
        } else {
            this.state = new TouchFeedbackState(null);
        }
        if (r != null) {
            this.density = r.getDisplayMetrics().density;
        }
    }

    /**
     * Stores the colour the ripple starts from. The ripple picks it up on its next start.
     */
    public void setStartColor(int startColor) {
        this.state.startColor = startColor;
        invalidateSelf();
    }

    /**
     * Like the start colour, this only changes the state. The new value is used when startRipple
     * next runs.
     */
    public void setEndColor(int endColor) {
        this.state.endColor = endColor;
        invalidateSelf();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // Hiding cancels and drops the ripple. Showing again restarts it only if the visibility
        // actually changed while the drawable is pressed.
        if (!visible) {
            cancelRipple();
        } else if (changed && this.pressed) {
            startRipple();
        }
        return changed;
    }

    public void setPressed(boolean pressed) {
        // Only a change to pressed starts the ripple. Releasing leaves a running ripple to finish
        // on its own.
        if (this.pressed != pressed) {
            this.pressed = pressed;
            if (pressed) {
                startRipple();
            }
        }
    }

    public void finishRipple() {
        if (this.ripple != null) {
            // The helper is reset but kept, so a later start reuses it and its centre.
            this.ripple.reset();
        }
    }

    void releaseContent() {
        this.drawContent = false;
        Drawable content = this.content;
        // The field is cleared before recycling, so draw, setAlpha and setColorFilter skip the old
        // drawable afterwards.
        this.content = null;
        BitmapRecycler.recycle(content);
    }

    private void startRipple() {
        // A pending origin is used only when the helper is first built. For example, without one,
        // bounds (0,0,100,40) centre it at (50,20).
        if (this.ripple == null) {
            float centerX;
            float centerY;
            if (this.hasPendingCenter) {
                this.hasPendingCenter = false;
                centerX = this.pendingCenterX;
                centerY = this.pendingCenterY;
            } else {
                centerX = this.bounds2.exactCenterX();
                centerY = this.bounds2.exactCenterY();
            }
            this.ripple = new CircleRevealHelper(this, this.bounds2, centerX, centerY);
        }
        // Each start passes the current radius, colours, bitmap and density, so colour changes
        // made since the last start take effect here.
        this.ripple.start(this.state.radius, this.state.startColor, this.state.endColor, this.contentBitmap, this.density);
        this.ripple.startAnimation();
    }

    public void setOrigin(float x, float y) {
        // Before any ripple exists, the point is stored for the next build; afterwards it goes
        // straight to the helper.
        if (this.ripple == null) {
            this.pendingCenterX = x;
            this.pendingCenterY = y;
            this.hasPendingCenter = true;
        }
        if (this.ripple != null) {
            this.ripple.setOrigin(x, y);
        }
    }

    private void cancelRipple() {
        if (this.ripple != null) {
            this.ripple.cancelAnimations();
            // Dropping the helper means the next start builds a new one, with a fresh origin or
            // bounds centre. Invalidating always forces a redraw without the ripple.
            this.ripple = null;
        }
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        // Content is drawn first, so the ripple appears on top of it.
        drawContentDrawable(canvas);
        drawRipple(canvas);
    }

    public Drawable getContent() {
        return content;
    }

    public Bitmap getContentBitmap() {
        return contentBitmap;
    }

    private void drawContentDrawable(Canvas canvas) {
        if (content != null && drawContent) {
            content.draw(canvas);
        }
    }

    private void drawRipple(Canvas canvas) {
        if (ripple != null) {
            ripple.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter reach only the content; the ripple is unaffected.
        if (content != null) {
            content.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (content != null) {
            content.setColorFilter(cf);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // set copies into the existing Rect instead of replacing it, so the object given to the
        // helper sees the new bounds.
        bounds2.set(bounds);
        if (content != null) {
            content.setBounds(bounds);
        }
        updateMaxRadius();
        invalidateSelf();
    }

    protected void updateMaxRadius() {
        if (ripple != null) {
            ripple.updateMaxRadius();
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Requests from a child drawable are passed on to this drawable's own callback.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the view pass its state sets to onStateChange.
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean changed = super.onStateChange(state);
        boolean enabled = false;
        boolean pressed = false;
        // A press counts only together with enabled; for example, a state of {pressed} alone calls
        // setPressed(false).
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                enabled = true;
            }
            if (s == android.R.attr.state_pressed) {
                pressed = true;
            }
        }
        setPressed(enabled && pressed);
        // The return value is super's result, not whether the pressed flag changed.
        return changed;
    }
}
