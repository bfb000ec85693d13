package sh.whisper.whipser.publish.job;

import sh.whisper.whipser.publish.model.FlagPublication;

import unnamed.Continuation;
import unnamed.Result;

/**
 * Marks a flag publication as synced once the upload step has finished.
 */
class FlagSyncStep implements Continuation<Void, Void> {
    final PublishFlagJob job;
    final FlagPublication publication;

    FlagSyncStep(PublishFlagJob job, FlagPublication publication) {
        this.job = job;
        this.publication = publication;
    }

    @Override
    public Void then(Result<Void> result) {
        return syncFlag(result);
    }

    public Void syncFlag(Result<Void> result) {
        // The flag is saved locally as synced whatever the incoming result holds.
        publication.synced = true;
        job.publishStore.saveFlagPublication(publication);
        return null;
    }
}
