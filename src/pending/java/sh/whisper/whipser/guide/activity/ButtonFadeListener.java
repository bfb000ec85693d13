package sh.whisper.whipser.guide.activity;

import android.view.View;
import android.widget.Button;

import unnamed.AnimationListenerAdapter;
import unnamed.ViewAnimator2;

/**
 * Makes the button INVISIBLE at the end of a fade, unless the fade was canceled by restoreButton.
 */
class ButtonFadeListener extends AnimationListenerAdapter {

    final GuideActivity activity;

    final Button button;

    private boolean started = false;

    ButtonFadeListener(GuideActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onAnimationCancel(ViewAnimator2 animator) {
        super.onAnimationCancel(animator);
        started = true;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animator) {
        if (!started) {
            button.setVisibility(View.INVISIBLE);
        }
        animator.removeListener(this);
    }
}
