/*
 * Ends a PublishDrawable progress animation by clearing its animating flag and settling on the
 * state it was moving toward.
 */
package sh.whisper.whipser.create.widget;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class AnimationEndListener extends AnimatorListenerAdapter {
    final PublishDrawable drawable;

    AnimationEndListener(PublishDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The flag is cleared first, so the setState call below does not cancel the animator
        // again.
        drawable.animating = false;
        drawable.setState(drawable.target);
    }
}
