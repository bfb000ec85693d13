package sh.whisper.whipser.guide.activity;

import android.view.View;

import unnamed.AnimationListenerAdapter;
import unnamed.KeyboardUtils;
import unnamed.ViewAnimator2;

class FocusGroupListListener extends AnimationListenerAdapter {

    final GroupGuideActivity activity;

    final View listTitle;

    FocusGroupListListener(GroupGuideActivity activity, View listTitle) {
        this.activity = activity;
        this.listTitle = listTitle;
    }

    @Override
    public void onAnimationEnd(ViewAnimator2 animator) {
        listTitle.requestFocus();
        KeyboardUtils.showKeyboard(listTitle);

        if (activity.isLocationEnabled()) {
            activity.setListVisible(true);
        }
    }
}
