/*
 * Loads a single whisper by id from the client once authentication is available, and passes back
 * the Result the client delivers through a Deferred. No cancel flag is checked in this step.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class WhisperFetchContinuation implements Continuation<WhisperAuth, Result<Whisper>> {

    final WhisperFinder finder;

    final String whisperId;

    WhisperFetchContinuation(WhisperFinder finder, String whisperId) {
        this.finder = finder;
        this.whisperId = whisperId;
    }

    @Override
    public Result<Whisper> then(Result<WhisperAuth> h) {
        return fetchWhisper(h);
    }

    public Result<Whisper> fetchWhisper(Result<WhisperAuth> h) {

        final Deferred<Whisper> v = new Deferred<>();

        final WhisperAuth auth = h.getResult();
        finder.client.loadWhisper(auth, whisperId, v);

        return v.get();
    }
}
