/*
 * Finishes a zoom-out, whether it ends or is cancelled: the thumbnail becomes opaque again, the
 * overlay and its image are hidden, and the helper's running animator and zoomed view are cleared
 * so the next zoom starts fresh.
 */
package sh.whisper.whipser.common.widget;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;

class ZoomRestoreListener extends AnimatorListenerAdapter {
    final ZoomClickListener owner;

    ZoomRestoreListener(ZoomClickListener zoomClickListener) {
        this.owner = zoomClickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewHelper.setAlpha(owner.targetView, 1f);
        owner.owner.overlayLayout.setVisibility(View.GONE);
        owner.owner.overlayImage.setVisibility(View.GONE);
        owner.owner.currentAnimator = null;
        owner.owner.zoomedView = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancelling, e.g. from a new zoomInto, restores the same state as a finished zoom-out.
        ViewHelper.setAlpha(owner.targetView, 1f);
        owner.owner.overlayLayout.setVisibility(View.GONE);
        owner.owner.overlayImage.setVisibility(View.GONE);
        owner.owner.currentAnimator = null;
        owner.owner.zoomedView = null;
    }
}
