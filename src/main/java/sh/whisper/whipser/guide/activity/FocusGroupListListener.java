/*
 * Runs after the panel-expansion animation ends: it moves focus to the list title and shows the
 * keyboard for it.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import unnamed.KeyboardUtils;
import com.nineoldandroids.animation.Animator;

class FocusGroupListListener extends AnimatorListenerAdapter {

    final GroupGuideActivity activity;

    final View listTitle;

    FocusGroupListListener(GroupGuideActivity activity, View listTitle) {
        this.activity = activity;
        this.listTitle = listTitle;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        listTitle.requestFocus();
        KeyboardUtils.showKeyboard(listTitle);

        // isLocationEnabled shows the location dialog when location is off, so the results appear
        // here only if location is already on; otherwise onResume can show them later.
        if (activity.isLocationEnabled()) {
            activity.setListVisible(true);
        }
    }
}
