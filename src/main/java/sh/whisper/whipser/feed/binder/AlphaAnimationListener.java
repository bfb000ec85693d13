/*
 * Animator listener that ListScrollListener attaches to each alpha animation it starts. Every
 * callback is empty, so attaching it changes nothing about how a fade starts, ends, is cancelled
 * or repeats.
 */
package sh.whisper.whipser.feed.binder;

import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.Animator;

class AlphaAnimationListener implements AnimatorListener {
    final ListScrollListener owner;


    AlphaAnimationListener(ListScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
