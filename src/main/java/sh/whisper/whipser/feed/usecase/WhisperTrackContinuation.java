/*
 * Reports a tracking action for a whisper, with a list of items, through the tracker's client once
 * authentication is available. It returns the Result delivered through a Deferred.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.List;

import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class WhisperTrackContinuation implements Continuation<WhisperAuth, Result<Void>> {

    final WhisperTracker tracker;

    final String whisperId;
    final String action;
    /**
     * Raw List, so the element type is not checked at compile time; it is passed to the client as
     * given.
     */
    final List items;

    WhisperTrackContinuation(WhisperTracker tracker, String whisperId, String action, List items) {

        this.tracker = tracker;

        this.whisperId = whisperId;
        this.action = action;
        this.items = items;
    }

    @Override
    public Result<Void> then(Result<WhisperAuth> h) {
        return submitTracking(h);
    }

    public Result<Void> submitTracking(Result<WhisperAuth> h) {

        final Deferred<Void> v = Deferred.create();

        final WhisperAuth auth = h.getResult();
        // The client completes v, and the Result read from it next becomes this step's result.
        tracker.client.reportViews(auth, whisperId, action, items, v);

        return v.get();
    }
}
