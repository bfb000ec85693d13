/*
 * Final continuation of a flag publish chain: it ignores the incoming result, sets the
 * publication's synced field, persists it through the owning job's publishStore and returns null
 * as the chain's Void value.
 */
package sh.whisper.whipser.publish.job;

import sh.whisper.whipser.publish.model.FlagPublication;

import unnamed.Continuation;
import unnamed.Result;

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
        // Reached only after a successful upload, so the flag is saved locally as synced.
        publication.synced = true;
        job.publishStore.saveFlagPublication(publication);
        return null;
    }
}
