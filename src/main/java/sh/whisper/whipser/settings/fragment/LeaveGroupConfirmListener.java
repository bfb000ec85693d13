/*
 * Handles the leave-group dialog's button by asking the fragment's group presenter to leave. The
 * value of which is ignored.
 */
package sh.whisper.whipser.settings.fragment;

import android.content.DialogInterface;

class LeaveGroupConfirmListener implements DialogInterface.OnClickListener {
  final GroupClickListener parentListener;

  LeaveGroupConfirmListener(GroupClickListener owner) {
    this.parentListener = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    parentListener.fragment.groupPresenter.leaveGroup();
  }
}
