/*
 * Fetches one page of replies for a whisper from the client once authentication is available, and
 * skips the request if the operation was cancelled. The client reports back through a Deferred,
 * and the Result read from it is returned as this step's result.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.feed.model.Replies;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class RepliesFetchContinuation implements Continuation<WhisperAuth, Result<Replies>> {

    final RepliesFinder finder;
    final CancelFlag canceller;

    final String whisperId;
    final int page;
    final int pageSize;

    RepliesFetchContinuation(RepliesFinder finder, CancelFlag canceller, String whisperId, int page, int pageSize) {

        this.finder = finder;
        this.canceller = canceller;

        this.whisperId = whisperId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public Result<Replies> then(Result<WhisperAuth> h) {
        return fetchReplies(h);
    }

    public Result<Replies> fetchReplies(Result<WhisperAuth> h) {

        if (canceller.isCancelled()) {
            return Result.cancelled();
        }

        final Deferred<Replies> v = new Deferred<>();

        final WhisperAuth auth = h.getResult();
        // Page size comes before the page number here, the reverse of this class's constructor
        // order.
        finder.client.loadReplies(auth, whisperId, pageSize, page, v);

        // The Result comes from v, which the client was given to complete.
        return v.get();
    }
}
