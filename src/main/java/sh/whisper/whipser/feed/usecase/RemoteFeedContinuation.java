/*
 * Continues an authentication step by fetching the feed remotely for the cache key, unless the
 * operation has been cancelled. The Result from the source is returned as it is, so its outcome
 * becomes the outcome of this step.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class RemoteFeedContinuation implements Continuation<WhisperAuth, Result<Container<Whisper>>> {

    final FeedFinder finder;
    final CancelFlag canceller;
    final FeedSource source;
    final Object cacheKey;

    RemoteFeedContinuation(FeedFinder finder, CancelFlag canceller, FeedSource source, Object cacheKey) {

        this.finder = finder;
        this.canceller = canceller;
        this.source = source;
        this.cacheKey = cacheKey;
    }

    @Override
    public Result<Container<Whisper>> then(Result<WhisperAuth> h) {
        return loadRemote(h);
    }

    public Result<Container<Whisper>> loadRemote(Result<WhisperAuth> input) {

        // Checking before the fetch avoids a remote request after cancellation and returns a
        // cancelled Result instead.
        if (canceller.isCancelled()) {
            return Result.cancelled();
        }

        final WhisperAuth auth = input.getResult();
        return source.findRemotely(auth, cacheKey);
    }
}
