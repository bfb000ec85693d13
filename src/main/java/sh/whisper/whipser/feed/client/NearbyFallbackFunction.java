/*
 * A continuation placed after a nearby feed fetch that turns a missing-location failure into a
 * successful new NearbyFeed, so callers get a result instead of that error.
 */
package sh.whisper.whipser.feed.client;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.NearbyFeed;
import sh.whisper.whipser.feed.model.Whisper;

import unnamed.Continuation;
import unnamed.Result;

class NearbyFallbackFunction implements Continuation<Container<Whisper>, Result<Container<Whisper>>> {
    final NearbyFeedClient client;

    NearbyFallbackFunction(NearbyFeedClient owner) {
        this.client = owner;
    }

    @Override
    public Result<Container<Whisper>> then(Result<Container<Whisper>> in) {
        return fallbackOnLocationError(in);
    }

    public Result<Container<Whisper>> fallbackOnLocationError(Result<Container<Whisper>> in) {
        if (in.isFaulted() && in.getError() instanceof LocationUnavailableException) {
            return Result.forResult(new NearbyFeed());
        } else {
            // Any other failure, and every success, passes through unchanged.
            return in;
        }
    }
}
