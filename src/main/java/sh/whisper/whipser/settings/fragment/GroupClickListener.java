/*
 * Asks the user to confirm leaving a group. A tap shows a confirm dialog whose text fills the
 * group's display name into leave_group_confirm, and the confirm button goes on to
 * LeaveGroupConfirmListener.
 */
package sh.whisper.whipser.settings.fragment;

import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.groups.model.Group;

import unnamed.LoadingDialogs;

class GroupClickListener implements View.OnClickListener {
  final SettingsFragment fragment;
  final Group group;

  GroupClickListener(SettingsFragment fragment, Group group) {
    this.fragment = fragment;
    this.group = group;
  }

  @Override
  public void onClick(View v) {
    LoadingDialogs.showTextConfirm(fragment.getActivity(),
        String.format(fragment.getResources().getString(R.string.leave_group_confirm), group.getDisplayName()),
        new LeaveGroupConfirmListener(this));
  }
}
