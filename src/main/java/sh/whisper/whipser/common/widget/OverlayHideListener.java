/*
 * Animation listener that, when the overlay's hide animation ends, sets the overlay root GONE at
 * once and resets its content.
 */
package sh.whisper.whipser.common.widget;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class OverlayHideListener extends AnimatorListenerAdapter {
    final WindowOverlay owner;

    OverlayHideListener(WindowOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.hideImmediately();
    }
}
