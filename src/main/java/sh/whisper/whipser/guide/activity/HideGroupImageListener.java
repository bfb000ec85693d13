/*
 * When expandPanel's logo fade ends, makes the group guide's logo invisible, so it keeps its
 * layout space but no longer draws.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class HideGroupImageListener extends AnimatorListenerAdapter {

    final GroupGuideActivity activity;

    HideGroupImageListener(GroupGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.logo.setVisibility(View.INVISIBLE);
    }
}
