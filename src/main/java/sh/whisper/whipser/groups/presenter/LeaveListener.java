/*
 * Callbacks GroupPresenter uses to report a leave: start, failure, success.
 */
package sh.whisper.whipser.groups.presenter;

public interface LeaveListener {
  void onStart();
  void onError(Exception e);
  void onSuccess();
}
