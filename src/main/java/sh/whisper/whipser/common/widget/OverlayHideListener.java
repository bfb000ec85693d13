package sh.whisper.whipser.common.widget;

import unnamed.AnimatorListenerAdapter2;
import unnamed.ViewAnimator2;

/**
 * When the hide animation ends, sets the overlay GONE and restores the content's alpha.
 */
class OverlayHideListener extends AnimatorListenerAdapter2 {
    final WindowOverlay owner;

    OverlayHideListener(WindowOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animation) {
        owner.hideImmediately();
    }
}
