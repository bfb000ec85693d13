/*
 * Continuation that reports the result of a join request to the GroupPresenter's JoinListener, and
 * on success also records trackSchoolJoined in analytics.
 */
package sh.whisper.whipser.groups.presenter;

import sh.whisper.whipser.WApplication;

import unnamed.Continuation;
import unnamed.Result;

class JoinGroupCallback
  implements Continuation<String, Object> {

  final GroupPresenter presenter;

  JoinGroupCallback(GroupPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object then(Result<String> result) {
    return handleResult(result);
  }

  public Void handleResult(Result<String> result) {
    // The outer check covers the whole if/else, so with no listener set nothing runs, not even the
    // analytics call.
    if (presenter.loadListener != null)
      if (result.isFaulted()) {
        presenter.loadListener.onError(result.getError());
      } else {
        presenter.loadListener.onSuccess();
        WApplication.getAnalytics().trackSchoolJoined();
      }
    return null;
  }
}
