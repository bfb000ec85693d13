package sh.whisper.whipser.settings.fragment;

import android.widget.Toast;

import sh.whisper.whipser.R;
import sh.whisper.whipser.groups.presenter.LeaveListener;

import unnamed.ToastUtils;

/**
 * Maps leave outcomes to the UI: success swaps in the progress view, failure shows a toast.
 */
class GroupPresenterCallback implements LeaveListener {
  final SettingsFragment fragment;

  GroupPresenterCallback(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess() {
    fragment.showLeaveState();
  }

  @Override
  public void onError(Exception ex) {
    ToastUtils.showToast(fragment.getResources().getString(R.string.leave_group_error), Toast.LENGTH_SHORT);
  }
}
