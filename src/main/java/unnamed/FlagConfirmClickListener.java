/*
 * Click listener for the flag confirmation's OK button. It closes the dialog, then flags the item
 * with the fixed reason 1.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import sh.whisper.whipser.feed.presenter.FlagWhisperPresenter;

final class FlagConfirmClickListener implements View.OnClickListener {
    final Dialog dialog;
    final FlagWhisperPresenter presenter;

    FlagConfirmClickListener(Dialog dialog, FlagWhisperPresenter flagWhisperPresenter) {
        this.dialog = dialog;
        this.presenter = flagWhisperPresenter;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before flagging, so it is gone whatever flag does next.
        this.dialog.dismiss();
        this.presenter.flag(1);
    }
}
