package sh.whisper.whipser.feed.binder;

import unnamed.AnimatorListener;
import unnamed.ViewAnimator2;

/**
 * Attached to every fade animation; all its callbacks are empty.
 */
class AlphaAnimationListener implements AnimatorListener {
    final ListScrollListener owner;


    AlphaAnimationListener(ListScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(ViewAnimator2 animation) {
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animation) {
    }

    @Override
    public void onAnimationCancel(ViewAnimator2 animation) {

    }

    @Override
    public void onAnimationRepeat(ViewAnimator2 animation) {

    }
}
