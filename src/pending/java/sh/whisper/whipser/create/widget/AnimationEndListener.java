package sh.whisper.whipser.create.widget;

import unnamed.AnimationListenerAdapter;
import unnamed.ViewAnimator2;

/**
 * When the animation ends, the drawable settles into its target state, fixing progress at 0 or 1.
 */
class AnimationEndListener extends AnimationListenerAdapter {
    final PublishDrawable drawable;

    AnimationEndListener(PublishDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animator) {
        // The flag is cleared first, because setState would otherwise cancel the animator again.
        drawable.animating = false;
        drawable.setState(drawable.target);
    }
}
