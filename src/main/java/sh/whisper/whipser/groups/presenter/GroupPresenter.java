/*
 * Presenter for one Group row. accept() stores the group and republishes every property, while
 * joinGroup and leaveGroup ask the injected UserGroupsUpdater to change membership. Optional
 * listeners get onStart at once, and then the outcome through JoinGroupCallback or
 * LeaveGroupCallback, which run on the UI thread executor.
 */
package sh.whisper.whipser.groups.presenter;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.usecase.UserGroupsUpdater;

import unnamed.Result;

public class GroupPresenter
  extends BasePresenter
  implements IndexedConsumer<Group> {

  private Group group;
  JoinListener loadListener;
  LeaveListener leaveListener;

  @Inject
  UserGroupsUpdater updater;

  public GroupPresenter() {
    // Injection runs here, so updater is set before any join or leave call.
    WApplication.inject(this);
  }

  @Override
  public void accept(int atPosition, Group group) {
    this.group = group;

    publishAll();
  }

  public String getName() {
    return group.getDisplayName();
  }

  public Group getGroup() {
    return group;
  }

  public void joinGroup() {
    if (loadListener != null)
      loadListener.onStart();
    updater.joinGroup(group).continueWith(new JoinGroupCallback(this), Result.UI_THREAD_EXECUTOR);
  }

  public void leaveGroup() {
    if (leaveListener != null)
      leaveListener.onStart();
    updater.leaveGroup(group).continueWith(new LeaveGroupCallback(this), Result.UI_THREAD_EXECUTOR);
  }

  public void setLoadListener(JoinListener joinListener) {
    this.loadListener = joinListener;
  }
  public void setLeaveListener(LeaveListener leaveListener) {
    this.leaveListener = leaveListener;
  }
}
