/*
 * Last step of loadNickname, on the UI thread: a fetched name is stored through setNickname, a
 * fault just ends loading, and a cancelled result changes nothing. The result is passed on
 * unchanged.
 */
package sh.whisper.whipser.more.presenter;

import unnamed.Continuation;
import unnamed.Result;

class NicknameSaveCallback implements Continuation {

    final NicknamePresenter presenter;

    NicknameSaveCallback(NicknamePresenter nicknamePresenter) {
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
