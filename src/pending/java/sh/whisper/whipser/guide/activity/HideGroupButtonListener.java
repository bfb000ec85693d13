package sh.whisper.whipser.guide.activity;

import android.view.View;

import unnamed.AnimationListenerAdapter;
import unnamed.ViewAnimator2;

class HideGroupButtonListener extends AnimationListenerAdapter {

    final GroupGuideActivity activity;

    HideGroupButtonListener(GroupGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animator) {
        activity.startView.setVisibility(View.INVISIBLE);
        animator.removeListener(this);
    }
}
