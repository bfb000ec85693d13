/*
 * Click listener for the leave-group dialog's OK button. It dismisses the dialog and then calls
 * the presenter's joinGroup.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import sh.whisper.whipser.groups.presenter.GroupPresenter;

final class LeaveGroupClickListener implements View.OnClickListener {
    final Dialog dialog;
    final GroupPresenter presenter;

    LeaveGroupClickListener(Dialog dialog, GroupPresenter groupPresenter) {
        this.dialog = dialog;
        this.presenter = groupPresenter;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first closes the dialog before the presenter call runs.
        this.dialog.dismiss();
        this.presenter.joinGroup();
    }
}
