/*
 * Handles keys for the SaveImageDialog. On Back release it dismisses the dialog, reports cancel if
 * a listener is set, and returns true. Every other event returns false, so default handling
 * continues.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ShareDialogKeyListener implements DialogInterface.OnKeyListener {
    final SaveImageDialog owner;

    ShareDialogKeyListener(SaveImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                owner.dismiss();
                if (owner.listener != null) {
                    owner.listener.onCancel();
                }
                return true;
            }
        }
        return false;
    }
}
