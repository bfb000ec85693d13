/*
 * Clears the helper's current animator when the zoom-in animation ends or is cancelled, so later
 * zooms see no running animation.
 */
package sh.whisper.whipser.common.widget;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class ZoomEndListener extends AnimatorListenerAdapter {

    final ViewZoomHelper owner;

    ZoomEndListener(ViewZoomHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.currentAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.currentAnimator = null;
    }
}
