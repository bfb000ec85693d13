/*
 * Runs when the fragment's user-group presenter reports its group. It reads the group from that
 * presenter and passes it to showGroup, together with the root view captured at subscription.
 */
package sh.whisper.whipser.settings.fragment;

import android.view.View;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.model.Group;

class GroupLoadedCallback implements Callback {
  final SettingsFragment fragment;
  final View rootView;

  GroupLoadedCallback(SettingsFragment fragment, View rootView) {
    this.fragment = fragment;
    this.rootView = rootView;
  }

  @Override
  public void invoke() {
    Group group = fragment.userGroupPresenter.getGroup();
    fragment.showGroup(rootView, group);
  }
}
