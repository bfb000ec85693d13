/*
 * Continuation that enforces DelayedNicknameFetch's minimum wait, using the time elapsed since the
 * fetch started.
 */
package sh.whisper.whipser.more.presenter;

import unnamed.Continuation;
import unnamed.Result;

class DelayedResultHandler implements Continuation {

    final DelayedNicknameFetch owner;
    final long startTime;
    final int delay;

    DelayedResultHandler(DelayedNicknameFetch delayedNicknameFetch, long startedTime, int minimumWait) {
        this.owner = delayedNicknameFetch;
        startTime = startedTime;
        delay = minimumWait;
    }

    @Override
    public Void then(Result result) {
        // For example, with a 1000 ms minimum and a fetch done after 300 ms, the result is posted
        // to run 700 ms later; at 1200 ms it is delivered on the spot. At exactly 1000 ms it is
        // posted with zero delay.
        long l = (System.currentTimeMillis() - startTime);
        // deliver at once if the minimum wait has passed, otherwise hold the result until it has
        if (l > delay) {
            owner.deliver((Result<String>) result);
        } else {
            owner.result = result;
            owner.presenter.handler.postDelayed(owner, delay - l);
        }
        return null;
    }
}
