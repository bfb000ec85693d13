package sh.whisper.whipser.guide.activity;

import android.view.View;

import unnamed.AnimationListenerAdapter;
import unnamed.ViewAnimator2;

class HideLogoListener extends AnimationListenerAdapter {

    final GuideActivity activity;

    HideLogoListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animator) {
        activity.logo.setVisibility(View.GONE);
    }
}
