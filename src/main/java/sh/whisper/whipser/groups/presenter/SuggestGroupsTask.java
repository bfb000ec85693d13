/*
 * Loader task that fetches suggested groups for GroupsPickerPresenter, choosing the finder query
 * by the presenter's mode, and passes the result to showGroups.
 */
package sh.whisper.whipser.groups.presenter;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.model.Groups;

import unnamed.CancelFlag;
import unnamed.ContainerLoader;
import unnamed.Result;

class SuggestGroupsTask
  extends ContainerLoader<Group> {

  final GroupsPickerPresenter presenter;

  SuggestGroupsTask(GroupsPickerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected Result<Container<Group>> createTask(CancelFlag cancelFlag) {
    // SUGGEST_NEARBY asks for location groups. Any other mode, which here means SUGGEST_POPULAR,
    // gets findSchoolGroups.
    return presenter.mode == SuggestMode.SUGGEST_NEARBY
      ? (Result) presenter.finder.findLocationGroups()
      : (Result) presenter.finder.findSchoolGroups();
  }

  @Override
  protected void onSuccess(Container<Group> c) {
    presenter.showGroups((Groups) c);
  }
}
