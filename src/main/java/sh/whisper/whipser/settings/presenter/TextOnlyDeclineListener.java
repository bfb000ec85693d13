/*
 * Handles the negative button of the text-only consent dialog by recording the refusal, letting
 * the caller's callback undo its UI change and logging the refusal to analytics.
 */
package sh.whisper.whipser.settings.presenter;

import android.app.Activity;
import android.content.DialogInterface;

import sh.whisper.whipser.WApplication;

import unnamed.SettingsPrefs;

final class TextOnlyDeclineListener implements DialogInterface.OnClickListener {

    final Activity activity;
    final TextOnlyModeCallback callback;

    TextOnlyDeclineListener(Activity activity, TextOnlyModeCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Storing false means TextOnlyModeUpdater shows the dialog again on the next attempt to
        // enable the mode.
        SettingsPrefs.setFirstTimeToSetTextOnly(activity, false);

        // Revert presentation state if a callback is attached.
        if(callback != null){
            callback.onDeclined();
        }

        WApplication.getAnalytics().trackNoImageModeDenied();
    }
}
