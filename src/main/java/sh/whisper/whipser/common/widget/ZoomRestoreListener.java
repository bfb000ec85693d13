package sh.whisper.whipser.common.widget;

import android.view.View;

import unnamed.AnimatorListenerAdapter2;
import unnamed.ViewAnimator2;
import unnamed.ViewPropertyCompat;

/**
 * Restores the original thumbnail and hides the overlay. End and cancel do the same work, so an
 * interrupted zoom-out still leaves a consistent state.
 */
class ZoomRestoreListener extends AnimatorListenerAdapter2 {
    final ZoomClickListener owner;

    ZoomRestoreListener(ZoomClickListener zoomClickListener) {
        this.owner = zoomClickListener;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animation) {
        ViewPropertyCompat.setAlpha(owner.targetView, 1f);
        owner.owner.overlayLayout.setVisibility(View.GONE);
        owner.owner.overlayImage.setVisibility(View.GONE);
        owner.owner.currentAnimator = null;
        owner.owner.zoomedView = null;
    }

    @Override
    public void onAnimationCancel(ViewAnimator2 animation) {
        ViewPropertyCompat.setAlpha(owner.targetView, 1f);
        owner.owner.overlayLayout.setVisibility(View.GONE);
        owner.owner.overlayImage.setVisibility(View.GONE);
        owner.owner.currentAnimator = null;
        owner.owner.zoomedView = null;
    }
}
