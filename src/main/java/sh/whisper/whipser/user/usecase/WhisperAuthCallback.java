/*
 * Maps the user produced by observeUser to its WhisperAuth; it is used with onSuccess, so it
 * returns the value itself and not another Result.
 */
package sh.whisper.whipser.user.usecase;

import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Result;

class WhisperAuthCallback implements Continuation<User,WhisperAuth> {
    final UserLocator locator;

    WhisperAuthCallback(UserLocator locator) {
        this.locator = locator;
    }

    @Override
    public WhisperAuth then(Result<User> arg) {
        User user = arg.getResult();
        return user.getWhisperAuth();
    }
}
