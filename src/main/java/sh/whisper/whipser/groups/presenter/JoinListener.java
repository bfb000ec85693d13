/*
 * Callbacks GroupPresenter uses to report a join: start, failure, success.
 */
package sh.whisper.whipser.groups.presenter;

public interface JoinListener {
  void onStart();
  void onError(Exception e);
  void onSuccess();
}
