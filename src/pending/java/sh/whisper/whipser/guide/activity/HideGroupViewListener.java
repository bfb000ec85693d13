package sh.whisper.whipser.guide.activity;

import android.view.View;

import unnamed.AnimationListenerAdapter;
import unnamed.ViewAnimator2;

class HideGroupViewListener extends AnimationListenerAdapter {

    final GroupGuideActivity activity;

    final View view;

    HideGroupViewListener(GroupGuideActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animator) {
        view.setVisibility(View.GONE);
    }
}
