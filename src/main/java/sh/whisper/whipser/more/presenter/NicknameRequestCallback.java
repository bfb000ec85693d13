/*
 * Runs only after the user loads successfully, and posts the given nickname with that user's auth
 * and the request's cancel flag; NicknameUpdateCallback then handles the result on the UI thread.
 */
package sh.whisper.whipser.more.presenter;

import sh.whisper.whipser.user.model.User;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class NicknameRequestCallback implements Continuation {

    final NicknamePresenter presenter;
    final String nickname;
    final CancelFlag token;

    NicknameRequestCallback(NicknamePresenter nicknamePresenter, String nickname, CancelFlag cf) {
        presenter = nicknamePresenter;
        this.nickname = nickname;
        token = cf;
    }

    @Override
    public Result<String> then(Result result) {
        return presenter.mUserClient.postWithAuth(((Result<User>) result).getResult().getWhisperAuth(), nickname, token);
    }
}
