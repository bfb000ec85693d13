/*
 * Continuation that stores the loaded current group on UserGroupPresenter and publishes the
 * "group" property, so observers can re-read it.
 */
package sh.whisper.whipser.groups.presenter;

import sh.whisper.whipser.groups.model.Group;

import unnamed.Continuation;
import unnamed.Result;

class UserGroupLoadCallback
  implements Continuation<Group, Object> {

  final UserGroupPresenter presenter;

  UserGroupLoadCallback(UserGroupPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object then(Result<Group> result) {
    return handleResult(result);
  }

  public Void handleResult(Result<Group> result) {
    // The field is assigned before publishing, so a listener calling getGroup sees the new value.
    presenter.group = result.getResult();
    presenter.publish("group");
    return null;
  }
}
