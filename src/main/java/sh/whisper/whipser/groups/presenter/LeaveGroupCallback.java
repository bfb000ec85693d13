/*
 * Continuation that passes the result of a leave request to the GroupPresenter's LeaveListener,
 * calling onError with the failure or else onSuccess. Unlike joining, it records no analytics.
 */
package sh.whisper.whipser.groups.presenter;

import unnamed.Continuation;
import unnamed.Result;

class LeaveGroupCallback
  implements Continuation<String, Object> {

  final GroupPresenter presenter;

  LeaveGroupCallback(GroupPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object then(Result<String> result) {
    return handleResult(result);
  }

  public Void handleResult(Result<String> result) {
    // With no listener set, the result is dropped.
    if (presenter.leaveListener != null)
      if (result.isFaulted()) {
        presenter.leaveListener.onError(result.getError());
      } else{
        presenter.leaveListener.onSuccess();
      }
    return null;
  }
}
