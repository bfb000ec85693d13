package sh.whisper.whipser.settings.presenter;

import android.content.DialogInterface;

/**
 * Reverts the UI state of text-only mode when the user cancels the dialog.
 */
final class TextOnlyCancelListener implements DialogInterface.OnCancelListener {
    final TextOnlyModeCallback callback;

    TextOnlyCancelListener(TextOnlyModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // A null callback is allowed; then the dialog leaves the UI state as it is.
        if(callback != null) {
            callback.onCancelled();
        }
    }
}
