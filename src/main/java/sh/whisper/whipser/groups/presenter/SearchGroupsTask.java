/*
 * Loader task that searches groups by the query captured when it was created, and hands the result
 * to GroupsPickerPresenter.showGroups.
 */
package sh.whisper.whipser.groups.presenter;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.model.Groups;

import unnamed.CancelFlag;
import unnamed.ContainerLoader;
import unnamed.Result;

class SearchGroupsTask
  extends ContainerLoader<Group> {

  final GroupsPickerPresenter presenter;
  final String query;

  SearchGroupsTask(GroupsPickerPresenter presenter, String query) {
    this.presenter = presenter;
    this.query = query;
  }

  @Override
  protected Result<Container<Group>> createTask(CancelFlag cancelFlag) {
    // The cancel flag is not consulted. The finder's result is cast to the loader's container
    // type.
    return (Result) presenter.finder.findGroupsNamed(query);
  }

  @Override
  protected void onSuccess(Container<Group> c) {
    // Expects the container to be a Groups instance; otherwise the cast throws ClassCastException.
    presenter.showGroups((Groups) c);
  }
}
