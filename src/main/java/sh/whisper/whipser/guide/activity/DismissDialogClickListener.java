/*
 * Handles the dialog's not-now button: setListVisible(false) hides the results panel, and then the
 * activity's location dialog is dismissed.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final GroupGuideActivity activity;

    DismissDialogClickListener(GroupGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setListVisible(false);
        activity.dialog.dismiss();
    }
}
