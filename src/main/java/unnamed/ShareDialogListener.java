/*
 * Forwards card actions to the dialog's listener. Save passes the bitmap through and keeps the
 * dialog open. Cancel dismisses the dialog first and then notifies.
 */
package unnamed;

import android.graphics.Bitmap;

class ShareDialogListener implements ShareCardListener {
    final SaveImageDialog owner;

    ShareDialogListener(SaveImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSave(Bitmap card) {
        if (owner.listener != null) {
            owner.listener.onSave(card);
        }
    }

    @Override
    public void onCancel() {
        owner.dismiss();
        if (owner.listener != null) {
            owner.listener.onCancel();
        }
    }
}
