/*
 * Second step of FlagPublisher.flag: once the save step has run, it queues a PublishFlagJob
 * carrying the saved row's _id and the flagged wid.
 */
package sh.whisper.whipser.publish.usecase;

import sh.whisper.whipser.publish.job.PublishFlagJob;
import sh.whisper.whipser.publish.model.FlagPublication;

import unnamed.Continuation;
import unnamed.Result;

class FlagPublishCallback implements Continuation<FlagPublication, Void> {
    final FlagPublisher publisher;
    final FlagPublication publication;
    final String wid;

    FlagPublishCallback(FlagPublisher publisher, FlagPublication publication, String wid) {
        this.publisher = publisher;
        this.publication = publication;
        this.wid = wid;
    }

    @Override
    public Void then(Result<FlagPublication> result) {
        return enqueueFlagJob(result);
    }

    /**
     * The result is not inspected; the job is built from the publication held here, whose _id was
     * set by the save.
     */
    public Void enqueueFlagJob(Result<FlagPublication> result) {
        publisher.jobManager.addJobInBackground(new PublishFlagJob(publication._id, wid));
        return null;
    }
}
