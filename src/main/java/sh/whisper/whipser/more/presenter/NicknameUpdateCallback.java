/*
 * Last step of updateNickname, on the UI thread: on success the name in the server's result is
 * stored, a fault ends loading, and a cancelled result is left alone. The result is passed on
 * unchanged.
 */
package sh.whisper.whipser.more.presenter;

import unnamed.Continuation;
import unnamed.Result;

class NicknameUpdateCallback implements Continuation {

    final NicknamePresenter presenter;

    NicknameUpdateCallback(NicknamePresenter nicknamePresenter) {
        presenter = nicknamePresenter;
    }

    @Override
    public Result<String> then(Result result) {
        Result<String> r = (Result<String>) result;
        if (r.isFaulted()) {
            presenter.finishLoading();
        } else if (!r.isCancelled()) {
            String nick = r.getResult();
            presenter.setNickname(nick);
            presenter.finishLoading();
        }
        return r;
    }
}
