/*
 * Runs a nickname fetch whose result arrives no sooner than a given minimum wait after it starts.
 * fetchWithDelay loads the user, then NicknameFetchCallback requests the nickname with the shared
 * cancel flag. DelayedResultHandler takes the outcome and either calls deliver at once or stores
 * it in result and posts this object to run later. deliver copies the success, error or
 * cancellation into the deferred future, whose task fetchWithDelay returned.
 */
package sh.whisper.whipser.more.presenter;

import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.CancelFlag;
import unnamed.Future;
import unnamed.Result;

class DelayedNicknameFetch implements Runnable {

    final NicknamePresenter presenter;
    /**
     * Holds the outcome between DelayedResultHandler and the delayed run.
     */
    Result<String> result;
    final CancelFlag token;
    private final Future deferred;

    DelayedNicknameFetch(NicknamePresenter nicknamePresenter, CancelFlag cf) {
        this.presenter = nicknamePresenter;
        deferred = Result.create();
        token = cf;
    }

    public Result<String> fetchWithDelay(int minimumWait) {

        final long startedTime = System.currentTimeMillis();
        UserLocator.getInstance().createUserObservable().onSuccessTask(new NicknameFetchCallback(this))
                .continueWith(new DelayedResultHandler(this, startedTime, minimumWait));

        return deferred.getTask();
    }


    void deliver(Result<String> result) {
        if (result.isFaulted()) {
            deferred.setError(result.getError());
        } else if (result.isCancelled()) {
            deferred.setCancelled();
        } else {
            deferred.setResult(result.getResult());
        }
    }

    @Override
    public void run() {
        // Runs on the presenter's main-thread handler after the delay. A fetch cancelled by a newer
        // request while its result was held is delivered as cancelled.
        deliver(token.isCancelled() ? Result.<String>cancelled() : result);

    }
}
