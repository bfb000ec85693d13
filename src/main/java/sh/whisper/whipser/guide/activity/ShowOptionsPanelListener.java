/*
 * Makes the options panel visible once its fade-in in GuideActivity.animateIn ends, so the two
 * choice buttons stay shown afterwards.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class ShowOptionsPanelListener extends AnimatorListenerAdapter {

    final GuideActivity activity;

    ShowOptionsPanelListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.optionsPanel.setVisibility(View.VISIBLE);
    }
}
