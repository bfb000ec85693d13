package sh.whisper.whipser.guide.activity;

import android.view.View;

import unnamed.AnimationListenerAdapter;
import unnamed.ViewAnimator2;

class ShowOptionsPanelListener extends AnimationListenerAdapter {

    final GuideActivity activity;

    ShowOptionsPanelListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animator) {
        activity.optionsPanel.setVisibility(View.VISIBLE);
    }
}
