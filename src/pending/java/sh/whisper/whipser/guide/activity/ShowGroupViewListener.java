package sh.whisper.whipser.guide.activity;

import android.view.View;

import unnamed.AnimationListenerAdapter;
import unnamed.ViewAnimator2;

class ShowGroupViewListener extends AnimationListenerAdapter {

    final GroupGuideActivity activity;

    final View view;

    ShowGroupViewListener(GroupGuideActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animator) {
        view.setVisibility(View.VISIBLE);
    }
}
