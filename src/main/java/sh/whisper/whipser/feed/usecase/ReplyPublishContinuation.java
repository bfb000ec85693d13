/*
 * Passes a built publication on to the reply publisher and returns the publisher's Result. The
 * chain then continues with whatever the publisher reports, and the creator is used only to reach
 * that publisher.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.publish.model.WhisperPublication;

import unnamed.Continuation;
import unnamed.Result;

class ReplyPublishContinuation implements Continuation<WhisperPublication, Result<WhisperPublication>> {

    final ReplyCreator creator;

    ReplyPublishContinuation(ReplyCreator creator) {

        this.creator = creator;
    }

    @Override
    public Result<WhisperPublication> then(Result<WhisperPublication> h) {
        return publish(h);
    }

    public Result<WhisperPublication> publish(Result<WhisperPublication> h) {

        final WhisperPublication input = h.getResult();
        return creator.replyPublisher.publishReply(input);
    }
}
