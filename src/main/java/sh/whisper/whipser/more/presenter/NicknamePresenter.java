/*
 * Holds the nickname and a loading flag and publishes "nickname" or "loading" when either changes.
 * updateNickname posts a chosen name and loadNickname fetches one through DelayedNicknameFetch.
 * Each first cancels the request in flight, so only one is pending at a time, and its last
 * callback stores the returned name on the UI thread and ends loading. A cancelled result leaves
 * state alone, because cancelPendingRequest has already reset it.
 */
package sh.whisper.whipser.more.presenter;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.user.client.UserClient;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.CancelFlag;
import unnamed.Result;
import unnamed.StringUtils;

public class NicknamePresenter extends BasePresenter {
    /**
     * Bound to the main looper whatever thread builds the presenter, so delayed fetch results are
     * delivered on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private String nickname;
    private boolean loading;
    /**
     * Set by both request methods right after setLoading(true), and cleared together with loading
     * by finishLoading and cancelPendingRequest, so cancelPendingRequest finds it set.
     */
    private CancelFlag pendingRequest;
    @Inject
    UserClient mUserClient;

    public NicknamePresenter() {
        WApplication.inject(this);
    }

    public String getNickname() {
        return nickname;
    }

    public boolean getLoading() {
        return loading;
    }

    public Result<String> updateNickname(String nickname) {
        cancelPendingRequest();
        setLoading(true);
        final CancelFlag cf = new CancelFlag();
        pendingRequest = cf;

        return UserLocator.getInstance().createUserObservable()
                .onSuccessTask(new NicknameRequestCallback(this, nickname, cf))
                .continueWithTask(new NicknameUpdateCallback(this), Result.UI_THREAD_EXECUTOR);
    }

    public Result<String> loadNickname(int minimumWait) {
        cancelPendingRequest();
        setLoading(true);
        final CancelFlag cf = new CancelFlag();
        pendingRequest = cf;

        return new DelayedNicknameFetch(this, cf).fetchWithDelay(minimumWait).continueWithTask(new NicknameSaveCallback(this), Result.UI_THREAD_EXECUTOR);
    }

    private void setLoading(boolean loading) {
        if (this.loading != loading) {
            this.loading = loading;
            publish("loading");
        }
    }

    public void setNickname(String nickname) {
        if (!StringUtils.isEqual(this.nickname, nickname)) {
            this.nickname = nickname;
            UserLocator.getInstance().setNickname(nickname);
            publish("nickname");
        }
    }

    final void finishLoading() {
        if (loading) {
            setLoading(false);
            pendingRequest = null;
        }
    }

    private void cancelPendingRequest() {
        if (loading) {
            pendingRequest.setCancelled(true);
            pendingRequest = null;
            setLoading(false);
        }
    }


}
