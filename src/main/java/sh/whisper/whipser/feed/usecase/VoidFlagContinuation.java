/*
 * After a preceding step, purges old flags through the owner; the incoming result is not read, so
 * this runs whatever it held.
 */
package sh.whisper.whipser.feed.usecase;

import unnamed.Continuation;
import unnamed.Result;

class VoidFlagContinuation implements Continuation<Void, Void> {

    final FlagWhisper flagWhisper;

    VoidFlagContinuation(FlagWhisper flagWhisper) {

        this.flagWhisper = flagWhisper;
    }

    @Override
    public Void then(Result<Void> h) {
        return clearFlag(h);
    }

    public Void clearFlag(Result<Void> h) {

        flagWhisper.purgeOldFlags();

        return null;
    }
}
