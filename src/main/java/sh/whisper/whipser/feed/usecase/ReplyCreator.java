/*
 * Creates a reply by getting the location, building a publication from it, publishing it and
 * turning the outcome into a Reply, with a logging step keyed "ReplyCreator.createReply" at the
 * end.
 */
package sh.whisper.whipser.feed.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.service.location.LocationDelegator;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.publish.usecase.ReplyPublisher;

import unnamed.LoggingTransformer;
import unnamed.Result;

public class ReplyCreator {
    @Inject LocationDelegator locationDelegator;
    @Inject ReplyPublisher replyPublisher;

    public ReplyCreator() {
        WApplication.inject(this);
    }

    public Result<Reply> createReply(Whisper src, String comment) {
        // A null parentReply makes the reply answer the whisper itself.
        return createReply(src, comment, null);
    }
    public Result<Reply> createReply(Whisper src, String comment, Reply parentReply) {
        // The location step is chained with continueWith, not onSuccessTask like the later steps,
        // so its outcome reaches the publication builder either way.
        return locationDelegator.getLocation()
                .continueWith(new PublicationBuildContinuation(this, comment, src, parentReply))
                .onSuccessTask(new ReplyPublishContinuation(this))
                .onSuccessTask(
                    new ReplyCreateContinuation(this, parentReply, src)
                ).continueWithTask(LoggingTransformer.<Reply>forKey("ReplyCreator.createReply"));
    }
}
