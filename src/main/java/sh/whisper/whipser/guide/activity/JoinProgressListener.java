/*
 * Reports the join progress of one group row. onStart shows an indeterminate loading dialog, and
 * success or error closes it. Success also records that the user has a group and opens the
 * follow-up dialog through joinWithCallback; error shows a short toast that includes the group's
 * name.
 */
package sh.whisper.whipser.guide.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import sh.whisper.whipser.R;
import sh.whisper.whipser.groups.presenter.JoinListener;

import unnamed.GuideStorage;
import unnamed.ToastUtils;

class JoinProgressListener implements JoinListener {

    final GroupJoinBinder binder;

    private ProgressDialog progressDialog;

    JoinProgressListener(GroupJoinBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onStart() {
        progressDialog = ProgressDialog.show(binder.context, null,
                binder.context.getResources().getString(R.string.loading_label), true);
    }

    @Override
    public void onSuccess() {
        dismissDialog();
        GuideStorage.setHasGroup(binder.context, true);
        binder.joinWithCallback();
    }

    @Override
    public void onError(Exception exception) {
        dismissDialog();
        ToastUtils.showToast(binder.context.getResources().getString(R.string
                .join_group_error, binder.presenter.getName()), Toast.LENGTH_SHORT);
    }

    /**
     * The null check makes a second dismiss, or one that comes without an earlier onStart, do
     * nothing.
     */
    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
