/*
 * Reports a group join to the user. onStart shows a progress dialog, and onSuccess or onError
 * dismisses it before showing the join dialog or an error toast naming the group. Activity,
 * resources and presenter come from the GroupPresenterBinder that installs it.
 */
package sh.whisper.whipser.groups.binder;

import android.app.ProgressDialog;

import sh.whisper.whipser.R;
import sh.whisper.whipser.groups.presenter.JoinListener;

import unnamed.GroupDialogs;
import unnamed.ToastUtils;

class GroupJoinListener implements JoinListener {
    final GroupPresenterBinder binder;

    private ProgressDialog progressDialog;

    GroupJoinListener(GroupPresenterBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onStart() {
        // Indeterminate and untitled; the handle is kept so a later callback can dismiss it.
        progressDialog = ProgressDialog.show(binder.activity, null, binder.resources.getString(R.string.group_join_progressbar_text), true);
    }

    @Override
    public void onSuccess() {
        dismissProgressDialog();
        // Dismissing this dialog runs JoinDismissListener, which returns to the home screen.
        GroupDialogs.showGroupDismissDialog(binder.activity, binder.presenter,
                new JoinDismissListener(this));
    }

    @Override
    public void onError(Exception e) {
        dismissProgressDialog();
        ToastUtils.showToast(binder.resources.getString(R.string.group_join_error_message, binder.presenter.getName()), 0);
    }

    /**
     * Does nothing when no dialog is showing, and clears the handle so a second call cannot
     * dismiss again.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
