/*
 * Click handler on the zoomed overlay image that cancels any running zoom animation and animates
 * the image back to the thumbnail bounds and scale captured at zoom time, handing completion to a
 * restore listener.
 */
package sh.whisper.whipser.common.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.AnimatorSet;

class ZoomClickListener implements View.OnClickListener {

    final ViewZoomHelper owner;

    final Rect targetRect;

    final float targetScale;

    final View targetView;

    ZoomClickListener(ViewZoomHelper owner, Rect bounds, float scale, View view) {
        this.owner = owner;
        this.targetRect = bounds;
        this.targetScale = scale;
        this.targetView = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.currentAnimator != null) {
            owner.currentAnimator.cancel();
        }

        // Animate the four positioning/sizing properties in parallel, back to their
        // original values.
        AnimatorSet set = new AnimatorSet();
        // Single-value animators start from the current property values, so reversing mid-zoom
        // continues from wherever the image is.
        set.play(ObjectAnimator.ofFloat(owner.overlayImage, "translationX", targetRect.left))
                .with(ObjectAnimator.ofFloat(owner.overlayImage, "translationY", targetRect.top))
                .with(ObjectAnimator.ofFloat(owner.overlayImage, "scaleX", targetScale))
                .with(ObjectAnimator.ofFloat(owner.overlayImage, "scaleY", targetScale));
        set.setDuration(owner.animDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new ZoomRestoreListener(this));
        set.start();
        // Stored so a new zoomInto or another click can cancel this animation.
        owner.currentAnimator = set;
    }
}
