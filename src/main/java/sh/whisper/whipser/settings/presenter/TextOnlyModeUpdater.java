package sh.whisper.whipser.settings.presenter;

import android.app.Activity;

import sh.whisper.whipser.R;

import unnamed.LoadingDialogs;
import unnamed.SettingsPrefs;

/**
 * Class for handling updates to the user's text-only mode preference.
 */
public class TextOnlyModeUpdater {

    /**
     * Updates the text-only mode flag for the application. Also determines if consent dialog needs to be shown.
     */
    public static void updateTextOnlyMode(final Activity context, boolean textOnlyMode, TextOnlyModePresenter presenter, TextOnlyModeCallback callback){
        // Requests matching the current mode are ignored, so a switch reverted by toggle() does
        // not loop.
        if(presenter.getTextOnlyMode() != textOnlyMode) {
            // Only enabling needs consent; turning text-only mode off always applies at once.
            if(textOnlyMode) {
                final boolean consentedToTextOnly = SettingsPrefs.getFirstTimeToSetTextOnly(context);

                // Without prior consent, ask the user before turning text-only mode on.
                if (!consentedToTextOnly) {
                    LoadingDialogs.showTextAlert(context, context.getResources().getString(R.string.confirm_text_only),
                            new TextOnlyConfirmListener(context, presenter, textOnlyMode),
                            new TextOnlyDeclineListener(context, callback),
                            new TextOnlyCancelListener(callback)
                    );
                    // Alert dialog will now handle state change.
                    return;
                }
            }

            // Text-only mode has been set and state change can occur.
            presenter.setTextOnlyMode(textOnlyMode);
        }
    }
}
