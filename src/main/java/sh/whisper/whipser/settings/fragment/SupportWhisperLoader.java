/*
 * Middle step of starting support. It loads one fixed whisper by id, using the signed-in user's
 * auth, and returns the load's result to the chat step.
 */
package sh.whisper.whipser.settings.fragment;

import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class SupportWhisperLoader implements Continuation<WhisperAuth, Result<Whisper>> {
  final SettingsFragment fragment;

  SupportWhisperLoader(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Result<Whisper> then(Result<WhisperAuth> result) {
    // loadWhisper reports into this deferred, and get hands its result, success or error, to the
    // next continuation.
    Deferred<Whisper> whisperDeferred = new Deferred<>();
    fragment.mWhisperClient.loadWhisper(result.getResult(), "050605cb5006c91758810ce80185a5bd1b6688",
        whisperDeferred);
    return whisperDeferred.get();
  }
}
