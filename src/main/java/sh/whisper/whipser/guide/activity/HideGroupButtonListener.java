/*
 * When the intro fade-out ends, makes the start view invisible so the transparent view stops
 * drawing, then detaches itself from the animator.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class HideGroupButtonListener extends AnimatorListenerAdapter {

    final GroupGuideActivity activity;

    HideGroupButtonListener(GroupGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.startView.setVisibility(View.INVISIBLE);
        animator.removeListener(this);
    }
}
