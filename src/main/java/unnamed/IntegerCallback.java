/*
 * Forwards each animation frame's value to the reveal helper as a colour; the animator must
 * produce Integer values, or the cast throws.
 */
package unnamed;

import com.nineoldandroids.animation.ValueAnimator;

class IntegerCallback implements ValueAnimator.AnimatorUpdateListener {
    final CircleRevealHelper owner;

    IntegerCallback(CircleRevealHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        owner.setColor((Integer)animator.getAnimatedValue());
    }
}
