/*
 * Final continuation of a heart publish chain, mirroring the flag version: without looking at the
 * previous result it marks the HeartPublication synced and persists it via the job's publishStore,
 * returning null as the chain's Void value.
 */
package sh.whisper.whipser.publish.job;

import sh.whisper.whipser.publish.model.HeartPublication;

import unnamed.Continuation;
import unnamed.Result;

class HeartSyncStep implements Continuation<Void, Void> {
    final PublishHeartJob job;
    final HeartPublication publication;

    HeartSyncStep(PublishHeartJob job, HeartPublication publication) {
        this.job = job;
        this.publication = publication;
    }

    @Override
    public Void then(Result<Void> result) {
        return syncHeart(result);
    }

    public Void syncHeart(Result<Void> result) {
        // Reached only after a successful upload, so the heart is saved locally as synced.
        publication.synced = true;
        job.publishStore.saveHeartPublication(publication);
        return null;
    }
}
