package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import sh.whisper.whipser.R;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

/**
 * Zooms a view into a full-container overlay and back. The overlay is added to the container once,
 * in the constructor.
 */
public class ViewZoomHelper {

    View zoomedView;

    ViewGroup overlayLayout;

    View overlayImage;

    AnimatorSet currentAnimator;

    int animDuration;

    private ViewGroup container;

    public ViewZoomHelper(Context context, ViewGroup container) {
        this.animDuration = context.getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        this.container = container;
        this.overlayLayout = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.zoom_overlay_view, container, false);
        this.overlayLayout.setVisibility(View.GONE);
        this.container.addView(overlayLayout);
        // Subclasses may override findTargetView; it runs during construction, before subclass
        // fields are set.
        this.overlayImage = findTargetView(context, overlayLayout);
    }

    protected View findTargetView(Context context, ViewGroup overlay) {
        View targetView = overlay.findViewById(R.id.target_view);
        return targetView;
    }

    protected void removeOverlay(ViewGroup overlayLayout, View targetView) {
        container.removeView(overlayLayout);
    }

    /**
     * Takes the overlay out of the container; after this, zoomInto animates a detached view.
     */
    public void reset() {
        removeOverlay(overlayLayout, overlayImage);
    }

    public void zoomInto(View view) {
        // Cancel any running zoom first; its listener then also clears currentAnimator.
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;
        }

        // Restore the view zoomed before, since it was hidden while zoomed.
        if (zoomedView != null)
            ViewHelper.setAlpha(zoomedView, 1.0f);

        onOverlayDismissed(overlayImage, view);

        // Calculate the starting and ending bounds for the zoomed-in image.
        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds, since that's
        // the origin for the positioning animation properties (X, Y).
        view.getGlobalVisibleRect(startBounds);
        // The overlay is made visible before measuring the container, though the bounds come from
        // the container itself.
        overlayLayout.setVisibility(View.VISIBLE);
        container.getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Adjust the start bounds to be the same aspect ratio as the final
        // bounds using the
        // "center crop" technique. This prevents undesirable stretching during
        // the animation.
        // Also calculate the start scaling factor (the end scaling factor is
        // always 1.0).
        float startScale;
        // Compare aspect ratios. For a 100x50 thumb in a 400x400 container, 2 > 1 fails, so it
        // extends vertically: scale = 100/400 = 0.25, start height 100, top and bottom each move
        // 25.
        if (((float) finalBounds.width() / finalBounds.height()) > ((float) startBounds
                .width() / startBounds.height())) {
            // Extend start bounds horizontally.
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            // Assigning a float to these int fields truncates toward zero.
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            // Extend start bounds vertically.
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // Hide the thumbnail and show the zoomed-in view. When the animation
        // begins,
        // it will position the zoomed-in view in the place of the thumbnail.
        ViewHelper.setAlpha(view, 0f);
        overlayImage.setVisibility(View.VISIBLE);

        // Set the pivot point for SCALE_X and SCALE_Y transformations to the top-left
        // corner of
        // the zoomed-in view (the default is the center of the view).
        ViewHelper.setPivotX(overlayImage, 0f);
        ViewHelper.setPivotY(overlayImage, 0f);

        // Construct and run the parallel animation of the four translation and
        // scale properties
        // (X, Y, SCALE_X, and SCALE_Y).
        final AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(overlayImage, "translationX", startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(overlayImage, "translationY", startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(overlayImage, "scaleX", startScale, 1f))
                .with(ObjectAnimator.ofFloat(overlayImage, "scaleY", startScale, 1f));
        set.setDuration(animDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new ZoomEndListener(this));
        set.start();
        currentAnimator = set;

        // Upon clicking the zoomed-in image, it should zoom back down to the
        // original bounds
        // and show the thumbnail instead of the expanded image.
        final float startScaleFinal = startScale;

        // The click listener keeps these start bounds so the zoom-out returns to the same place.
        overlayImage.setOnClickListener(new ZoomClickListener(this, startBounds,
                startScaleFinal, view));
        zoomedView = view;
    }

    protected void onOverlayDismissed(View zoomedTargetView, View newZoomTargetView) {
    }
}
