/*
 * Handles the continue action of the group guide: it fades out the intro's start view and then
 * opens the main screen.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {

    final GroupGuideActivity activity;

    ContinueClickListener(GroupGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fadeOutIntro();
        activity.openMainScreen();
    }
}
