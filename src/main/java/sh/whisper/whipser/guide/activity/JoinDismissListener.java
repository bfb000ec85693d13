/*
 * When the dialog shown after a join is dismissed, fades out the guide's intro and opens the main
 * screen, the same path as the continue action.
 */
package sh.whisper.whipser.guide.activity;

import android.content.DialogInterface;

class JoinDismissListener implements DialogInterface.OnDismissListener {

    final GroupJoinBinder binder;

    JoinDismissListener(GroupJoinBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        binder.activity.fadeOutIntro();
        binder.activity.openMainScreen();
    }
}
