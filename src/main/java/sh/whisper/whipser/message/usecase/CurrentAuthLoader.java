/*
 * Continuation that ignores its incoming Void result and returns the current user's auth Result
 * from UserLocator, so the next steps receive that auth as their input.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.user.model.WhisperAuth;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.Continuation;
import unnamed.Result;

class CurrentAuthLoader implements Continuation<Void, Result<WhisperAuth>> {

    final ConversationUpdater updater;

    CurrentAuthLoader(ConversationUpdater updater) {
        this.updater = updater;
    }

    @Override
    public Result<WhisperAuth> then(Result<Void> result) {
        return loadCurrentAuth(result);
    }

    public Result<WhisperAuth> loadCurrentAuth(Result<Void> result) {
        return UserLocator.getInstance().getWhisperAuth();
    }
}
