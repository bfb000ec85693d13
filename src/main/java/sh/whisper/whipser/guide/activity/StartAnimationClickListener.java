/*
 * Runs the panel expansion on the first tap of the intro layout, then clears the listener so later
 * taps cannot start it again.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

class StartAnimationClickListener implements View.OnClickListener {

    final GroupGuideActivity activity;

    StartAnimationClickListener(GroupGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.expandPanel();
        activity.introLayout.setOnClickListener(null);
    }
}
