/*
 * Presenter that loads the user's current group asynchronously through the injected
 * UserGroupFinder. getGroup returns null until UserGroupLoadCallback sets the field and publishes
 * "group".
 */
package sh.whisper.whipser.groups.presenter;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.usecase.UserGroupFinder;

public class UserGroupPresenter
  extends BasePresenter {

  Group group;

  @Inject
  UserGroupFinder finder;

  public UserGroupPresenter() {
    WApplication.inject(this);
  }

  public void loadGroup() {
    // No executor is passed here, unlike the join and leave calls in GroupPresenter.
    finder.findCurrentGroup().continueWith(new UserGroupLoadCallback(this));
  }

  public Group getGroup() {
    return group;
  }
}
