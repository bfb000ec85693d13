/*
 * Animation listener that calls releaseContent on the helper's host when the ripple animation
 * ends.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class RippleEndAdapter extends AnimatorListenerAdapter {
    final CircleRevealHelper helper;

    RippleEndAdapter(CircleRevealHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator viewAnimator) {
        this.helper.host.releaseContent();
    }
}
