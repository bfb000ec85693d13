/*
 * Saves a fetched whisper to the local store and returns it with its liked state applied, unless
 * the operation was cancelled. A null whisper is passed through as a successful null result
 * without touching the store.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.feed.model.Whisper;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class WhisperStoreContinuation implements Continuation<Whisper, Result<Whisper>> {

    final WhisperFinder finder;
    final CancelFlag canceller;

    WhisperStoreContinuation(WhisperFinder finder, CancelFlag canceller) {
        this.finder = finder;
        this.canceller = canceller;
    }

    @Override
    public Result<Whisper> then(Result<Whisper> h) {
        return storeWhisper(h);
    }

    public Result<Whisper> storeWhisper(Result<Whisper> h) {

        if (canceller.isCancelled()) {
            return Result.cancelled();
        }

        final Whisper whisper;

        final Whisper w = h.getResult();
        if (w != null) {

            finder.store.saveWhisperTrimming(w, true);
            // The value returned is the one from applyLikedStateTo, taken after the save.
            whisper = finder.store.applyLikedStateTo(w);

        } else {
            whisper = w;
        }

        return Result.forResult(whisper);
    }
}
