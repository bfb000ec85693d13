/*
 * After a flag has been recorded, sends the flag for the captured whisper id and type through the
 * owner's publisher.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.feed.model.Flag;

import unnamed.Continuation;
import unnamed.Result;

class FlagPublishContinuation implements Continuation<Flag, Void> {

    final FlagWhisper flagWhisper;

    final String whisperId;
    final int flagType;

    FlagPublishContinuation(FlagWhisper flagWhisper, String whisperId, int flagType) {

        this.flagWhisper = flagWhisper;
        this.whisperId = whisperId;
        this.flagType = flagType;
    }

    @Override
    public Void then(Result<Flag> h) {
        return publishFlag(h);
    }

    public Void publishFlag(Result<Flag> h) {

        // h is never read, so the publish runs whatever the previous step produced.
        flagWhisper.publisher.flag(whisperId, flagType);

        return null;
    }
}
