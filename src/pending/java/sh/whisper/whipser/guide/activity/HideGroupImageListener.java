package sh.whisper.whipser.guide.activity;

import android.view.View;

import unnamed.AnimationListenerAdapter;
import unnamed.ViewAnimator2;

/**
 * Hides the top image after its fade-out; INVISIBLE keeps its layout space.
 */
class HideGroupImageListener extends AnimationListenerAdapter {

    final GroupGuideActivity activity;

    HideGroupImageListener(GroupGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animator) {
        activity.logo.setVisibility(View.INVISIBLE);
    }
}
