/*
 * Makes the given view visible when its animation ends. expandPanel attaches it to the fade-in of
 * the title row.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class ShowGroupViewListener extends AnimatorListenerAdapter {

    final GroupGuideActivity activity;

    final View view;

    ShowGroupViewListener(GroupGuideActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.setVisibility(View.VISIBLE);
    }
}
