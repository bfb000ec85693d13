/*
 * Click handler shared by the flag dialog's buttons. Each reason view maps to a flag code, which
 * goes to the dialog's listener before the dialog is dismissed. Cancel reports a cancel,
 * dismisses, and never notifies the listener.
 */
package sh.whisper.whipser.feed.fragment;

import android.view.View;

import sh.whisper.whipser.R;

class FlagClickListener implements View.OnClickListener {
    final FlagDialogFragment dialog;

    FlagClickListener(FlagDialogFragment dialog) {this.dialog = dialog;}

    @Override
    public void onClick(View v) {
        // A view id that matches no case keeps the default 257, the same code used for
        // inappropriate.
        int id = 257;
        switch (v.getId()) {
            case R.id.flag_inappropriate_chk: id = 257; break;
            case R.id.flag_abuse_chk: id = 258; break;
            case R.id.flag_copyright_chk: id = 259; break;
            case R.id.flag_cancel_button: dialog.onCancel(dialog.getDialog()); dialog.dismiss(); return;
        }
        if (dialog.listener != null) { dialog.listener.onFlagSelected(id); }
        dialog.dismiss();
    }
}
