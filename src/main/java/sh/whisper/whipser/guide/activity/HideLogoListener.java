/*
 * When the entry fade in GuideActivity.animateIn ends, removes the logo from layout, so it neither
 * draws nor takes up space.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class HideLogoListener extends AnimatorListenerAdapter {

    final GuideActivity activity;

    HideLogoListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.logo.setVisibility(View.GONE);
    }
}
