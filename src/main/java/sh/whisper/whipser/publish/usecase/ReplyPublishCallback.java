/*
 * Queues a PublishWhisperJob for the reply just saved and passes the publication on down the
 * Result chain.
 */
package sh.whisper.whipser.publish.usecase;

import sh.whisper.whipser.publish.job.PublishWhisperJob;
import sh.whisper.whipser.publish.model.WhisperPublication;

import unnamed.Continuation;
import unnamed.Result;

class ReplyPublishCallback implements Continuation<WhisperPublication, WhisperPublication> {
    final ReplyPublisher publisher;

    ReplyPublishCallback(ReplyPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public WhisperPublication then(Result<WhisperPublication> result) {
        return enqueueWhisperJob(result);
    }

    /**
     * The publication is taken from the previous step's result, so this callback must follow
     * ReplyPublicationSaver. It is returned so that the caller of publishReply receives it.
     */
    public WhisperPublication enqueueWhisperJob(Result<WhisperPublication> result) {
        WhisperPublication publication = result.getResult();
        publisher.jobManager.addJobInBackground(new PublishWhisperJob(publication._id));
        return publication;
    }
}
