/*
 * Runnable that dismisses one dialog; LoadingDialogs posts it to close a loading dialog after a
 * delay.
 */
package unnamed;

import android.app.Dialog;

final class DialogDismisser implements Runnable {

    final Dialog dialog;

    DialogDismisser(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
