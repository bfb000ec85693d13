package sh.whisper.whipser.settings.fragment;

import android.widget.Toast;

import sh.whisper.whipser.R;
import sh.whisper.whipser.groups.presenter.LeaveListener;

import unnamed.ToastUtils;

/**
 * Maps leave outcomes to the UI: the progress view shows while leaving; success removes the group
 * row, failure brings the button back and shows a toast.
 */
class GroupPresenterCallback implements LeaveListener {
  final SettingsFragment fragment;

  GroupPresenterCallback(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart() {
    fragment.showLeaveState(true);
  }

  @Override
  public void onSuccess() {
    fragment.showLeft();
  }

  @Override
  public void onError(Exception ex) {
    fragment.showLeaveState(false);
    ToastUtils.showToast(fragment.getResources().getString(R.string.leave_group_error), Toast.LENGTH_SHORT);
  }
}
