/*
 * Finishes a button's fade-out by hiding the button, unless the fade was cancelled first, and then
 * detaches itself from the animator.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;
import android.widget.Button;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class ButtonFadeListener extends AnimatorListenerAdapter {

    final GuideActivity activity;

    final Button button;

    private boolean started = false;

    ButtonFadeListener(GuideActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        // A cancel is followed by an end callback, and this flag makes that end skip hiding, so a
        // button restored by GuideActivity stays visible.
        started = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!started) {
            button.setVisibility(View.INVISIBLE);
        }
        animator.removeListener(this);
    }
}
