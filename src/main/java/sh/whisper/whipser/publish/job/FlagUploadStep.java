package sh.whisper.whipser.publish.job;

import sh.whisper.whipser.publish.model.FlagPublication;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

/**
 * Sends a flag for the publication's wid using the resolved auth.
 */
class FlagUploadStep implements Continuation<WhisperAuth, Result<Void>> {
    final PublishFlagJob job;
    final FlagPublication publication;

    FlagUploadStep(PublishFlagJob job, FlagPublication publication) {
        this.job = job;
        this.publication = publication;
    }

    @Override
    public Result<Void> then(Result<WhisperAuth> result) {
        return uploadFlag(result);
    }

    public Result<Void> uploadFlag(Result<WhisperAuth> result) {
        Deferred<Void> deferred = Deferred.create();
        // The client completes the deferred, and its result becomes this step's result. A preview
        // id is sent as the server id that it resolves to.
        job.client.flagWhisper(result.getResult(), job.publishStore.resolveWid(publication.wid), deferred);
        return deferred.get();
    }
}
