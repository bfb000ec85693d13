/*
 * Queues a PublishHeartJob after a heart publication is saved, but only when its wid resolves to a
 * server wid.
 */
package sh.whisper.whipser.publish.usecase;

import sh.whisper.whipser.publish.job.PublishHeartJob;
import sh.whisper.whipser.publish.model.HeartPublication;

import unnamed.Continuation;
import unnamed.Result;

class HeartPublishCallback implements Continuation<HeartPublication, Void> {
    final HeartPublisher publisher;
    final HeartPublication publication;

    HeartPublishCallback(HeartPublisher publisher, HeartPublication publication) {
        this.publisher = publisher;
        this.publication = publication;
    }

    @Override
    public Void then(Result<HeartPublication> result) {
        return enqueueHeartJob(result);
    }

    /**
     * resolveWid is null when a preview id has no local row, or that row has no wid yet, and then
     * no job is queued. The job still receives the unresolved publication.wid, which may be a
     * preview id.
     */
    public Void enqueueHeartJob(Result<HeartPublication> result) {
        if (publisher.store.resolveWid(publication.wid) != null) {
            publisher.jobManager.addJobInBackground(new PublishHeartJob(publication._id, publication.wid));
        }
        return null;
    }
}
