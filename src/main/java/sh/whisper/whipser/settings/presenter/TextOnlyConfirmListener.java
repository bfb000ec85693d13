/*
 * Handles the positive button of the text-only consent dialog by recording that consent was given
 * and then applying the requested mode through the presenter, which stores it, notifies
 * subscribers and shows a toast.
 */
package sh.whisper.whipser.settings.presenter;

import android.app.Activity;
import android.content.DialogInterface;

import unnamed.SettingsPrefs;

/**
 * Stores the user's consent and applies the requested text-only mode.
 */
final class TextOnlyConfirmListener implements DialogInterface.OnClickListener {

    final Activity activity;
    final TextOnlyModePresenter presenter;
    final boolean enable;

    TextOnlyConfirmListener(Activity activity, TextOnlyModePresenter presenter, boolean enable) {
        this.activity = activity;
        this.presenter = presenter;
        this.enable = enable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsPrefs.setFirstTimeToSetTextOnly(activity, true);
        presenter.setTextOnlyMode(enable);
    }

}
