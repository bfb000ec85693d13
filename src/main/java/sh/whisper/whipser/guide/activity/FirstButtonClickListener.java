/*
 * On a click of the first button, fades out the second button and creates the user with section
 * position 2 through selectSecond.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener {

    final GuideActivity activity;

    FirstButtonClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fadeOutButton(activity.secondButton);
        activity.selectSecond(v);
    }
}
