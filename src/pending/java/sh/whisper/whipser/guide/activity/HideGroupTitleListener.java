package sh.whisper.whipser.guide.activity;

import android.view.View;

import unnamed.AnimationListenerAdapter;
import unnamed.ViewAnimator2;

/**
 * Hides the title after its fade-out; INVISIBLE keeps its layout space.
 */
class HideGroupTitleListener extends AnimationListenerAdapter {

    final GroupGuideActivity activity;

    HideGroupTitleListener(GroupGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animator) {
        activity.title.setVisibility(View.INVISIBLE);
    }
}
