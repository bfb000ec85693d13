/*
 * Applies flag filtering to a loaded whisper unless the operation was cancelled, and passes a null
 * whisper through untouched.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.model.Whisper;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class WhisperFlagContinuation implements Continuation<Whisper, Result<Whisper>> {

    final WhisperFinder finder;
    final CancelFlag canceller;

    WhisperFlagContinuation(WhisperFinder finder, CancelFlag canceller) {
        this.finder = finder;
        this.canceller = canceller;
    }

    @Override
    public Result<Whisper> then(Result<Whisper> h) {
        return applyFlag(h);
    }

    public Result<Whisper> applyFlag(Result<Whisper> h) {

        if (canceller.isCancelled()) {
            return Result.cancelled();
        }

        final BaseWhisper source = h.getResult();
        // filterFlagged works on BaseWhisper, so the value is held as BaseWhisper; a null source
        // skips the filter.
        final BaseWhisper decorated = source != null
                ? finder.flagWhisper.filterFlagged(h.getResult())
                : source;

        // The cast throws ClassCastException if the filter returns some other BaseWhisper subtype.
        return Result.forResult((Whisper) decorated);
    }
}
