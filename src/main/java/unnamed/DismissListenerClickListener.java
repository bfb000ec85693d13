package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DismissListenerClickListener implements View.OnClickListener {
    final Dialog dialog;
    final DialogInterface.OnDismissListener listener;

    DismissListenerClickListener(Dialog dialog, DialogInterface.OnDismissListener onDismissListener) {
        this.dialog = dialog;
        this.listener = onDismissListener;
    }

    /**
     * A null listener is allowed. dismiss() fires any listener registered on the dialog itself,
     * so one registered there is not passed here as well.
     */
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.listener != null) {
            this.listener.onDismiss(this.dialog);
        }
    }
}
