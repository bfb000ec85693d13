package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * When the ripple finishes, the host stops drawing its content and recycles it.
 */
class RippleEndAdapter extends AnimatorListenerAdapter {
    final CircleRevealHelper animator;

    RippleEndAdapter(CircleRevealHelper helper) {
        super();
        this.animator = helper;
    }

    /**
     * Called once the ripple animation ends.
     */
    @Override
    public void onAnimationEnd(Animator viewAnimator) {
        this.animator.host.startAnimation();
    }
}
