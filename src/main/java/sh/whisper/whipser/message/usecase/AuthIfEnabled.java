/*
 * Continuation step that turns a Boolean result into an auth result: the current user's auth when
 * the Boolean is true, otherwise a completed Result carrying null.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.user.model.WhisperAuth;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.Continuation;
import unnamed.Result;

class AuthIfEnabled implements Continuation<Boolean, Result<WhisperAuth>> {

    final ConversationsFinder finder;

    AuthIfEnabled(ConversationsFinder finder) {
        this.finder = finder;
    }

    @Override
    public Result<WhisperAuth> then(Result<Boolean> result) {
        return fetchAuthIfEnabled(result);
    }

    public Result<WhisperAuth> fetchAuthIfEnabled(Result<Boolean> result) {

        // A null auth here makes ConversationsFetcher skip its network call.
        return result.getResult() ?
                UserLocator.getInstance().getWhisperAuth() :
                Result.forResult((WhisperAuth) null);
    }
}
