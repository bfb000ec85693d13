package sh.whisper.whipser.common.widget;

import unnamed.AnimatorListenerAdapter2;
import unnamed.ViewAnimator2;

/**
 * Clears the helper's current animator when the zoom-in ends or is cancelled.
 */
class ZoomEndListener extends AnimatorListenerAdapter2 {

    final ViewZoomHelper owner;

    ZoomEndListener(ViewZoomHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animation) {
        owner.currentAnimator = null;
    }

    @Override
    public void onAnimationCancel(ViewAnimator2 animation) {
        owner.currentAnimator = null;
    }
}
