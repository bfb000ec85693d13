/*
 * Clears the manager's dialog reference on dismiss, so the next show creates a new dialog.
 */
package unnamed;

import android.content.DialogInterface;

class ShareDismissListener implements DialogInterface.OnDismissListener{

    final ShareDialogManager owner;

    ShareDismissListener(ShareDialogManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.dialog = null;
    }
}
