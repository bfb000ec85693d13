/*
 * Loads a whisper from a string produced by the previous step, or yields a successful null result
 * when that string is null. The cancel flag is not checked here but handed to the finder with the
 * string.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.feed.model.Whisper;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class WhisperLoadContinuation implements Continuation<String, Result<Whisper>> {

    final WhisperFinder finder;
    final CancelFlag canceller;

    WhisperLoadContinuation(WhisperFinder finder, CancelFlag canceller) {

        this.finder = finder;
        this.canceller = canceller;
    }

    @Override
    public Result<Whisper> then(Result<String> h) {
        return loadWhisper(h);
    }

    public Result<Whisper> loadWhisper(Result<String> h) {

        final String input = h.getResult();

        Result<Whisper> result;

        if (input != null) {
            // Non-null input goes to the finder, whose Result is returned unchanged.
            result = finder.findUserWhisper(input, canceller);
        } else {
            result = Result.forResult(null);
        }

        return result;
    }
}
