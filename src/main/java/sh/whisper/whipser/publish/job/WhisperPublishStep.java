/*
 * Entry continuation of the whisper chain: given the auth result, it starts a new chain from the
 * publication and runs the server publish step and then the image upload step on the background
 * executor, both built by the job with the same auth and cancel flag.
 */
package sh.whisper.whipser.publish.job;

import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class WhisperPublishStep implements Continuation<WhisperAuth, Result<WhisperPublication>> {
    final PublishWhisperJob job;
    final CancelFlag cancellation;
    final WhisperPublication publication;

    WhisperPublishStep(PublishWhisperJob job, CancelFlag cancellation, WhisperPublication publication) {
        this.job = job;
        this.cancellation = cancellation;
        this.publication = publication;
    }

    @Override
    public Result<WhisperPublication> then(Result<WhisperAuth> result) {
        return runSteps(result);
    }

    public Result<WhisperPublication> runSteps(Result<WhisperAuth> result) {
        // A cancelled auth or a set CancelFlag yields cancelled, and a failed auth lookup forwards
        // its error, so neither later step runs.
        if (result.isCancelled() || cancellation.isCancelled()) {
            return Result.cancelled();
        } else if (result.isFaulted()) {
            return Result.forError(result.getError());
        } else {
            // Publish the whisper itself first, then upload its image
            WhisperAuth auth = result.getResult();
            return Result.forResult(publication)
                    .continueWithTask(job.createPublishStep(auth, cancellation), Result.BACKGROUND_EXECUTOR)
                    .continueWithTask(job.createImageUploadStep(auth, cancellation), Result.BACKGROUND_EXECUTOR);
        }
    }
}
