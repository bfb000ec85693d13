/*
 * On a click of the second button, fades out the first button and creates the user with section
 * position 1 through selectFirst.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener {

    final GuideActivity activity;

    SecondButtonClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fadeOutButton(activity.firstButton);
        activity.selectFirst(v);
    }
}
