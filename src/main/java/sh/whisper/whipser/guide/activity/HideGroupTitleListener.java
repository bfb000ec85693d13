/*
 * When expandPanel's title fade ends, makes the group guide's title invisible, so it keeps its
 * layout space but no longer draws.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class HideGroupTitleListener extends AnimatorListenerAdapter {

    final GroupGuideActivity activity;

    HideGroupTitleListener(GroupGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.title.setVisibility(View.INVISIBLE);
    }
}
