/*
 * After the post-join dialog is dismissed, records that the user has a group and returns to
 * MainActivity.
 */
package sh.whisper.whipser.groups.binder;

import android.content.DialogInterface;
import android.content.Intent;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.main.activity.MainActivity;

import unnamed.GuideStorage;

class JoinDismissListener implements DialogInterface.OnDismissListener {
    final GroupJoinListener listener;

    JoinDismissListener(GroupJoinListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        GuideStorage.setHasGroup(WApplication.getInstance(), true);
        Intent homeIntent = new Intent(listener.binder.activity, MainActivity.class);
        // CLEAR_TOP finishes activities above an existing MainActivity in the task rather than
        // stacking a new one on them.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        listener.binder.activity.startActivity(homeIntent);
    }
}
