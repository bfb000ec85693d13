/*
 * Second stage of the delayed fetch: after the user loads, it logs trackRandomNickname and
 * requests a nickname with the user's auth, passing the fetch's cancel flag so a newer request can
 * cancel it.
 */
package sh.whisper.whipser.more.presenter;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Result;

class NicknameFetchCallback implements Continuation {
    final DelayedNicknameFetch owner;

    NicknameFetchCallback(DelayedNicknameFetch delayedNicknameFetch) {
        this.owner = delayedNicknameFetch;
    }

    @Override
    public Result<String> then(Result result) {
        WApplication.getAnalytics().trackRandomNickname();

        return owner.presenter.mUserClient.getWithAuth(((Result<User>) result).getResult().getWhisperAuth(), owner.token);
    }
}
