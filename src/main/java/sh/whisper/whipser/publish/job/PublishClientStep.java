/*
 * Sends a whisper publication to the server while it is still in the INIT step, first swapping
 * local ids of its master and reply target for server ids. On success PublishMarkStep moves it to
 * ADDED on the background executor, then PublishResultReporter tracks the add outcome.
 * Publications already past INIT are returned unchanged, so a rerun skips straight to the image
 * upload.
 */
package sh.whisper.whipser.publish.job;

import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class PublishClientStep implements Continuation<WhisperPublication, Result<WhisperPublication>> {
    final PublishWhisperJob job;
    final CancelFlag cancellation;
    final WhisperAuth auth;

    PublishClientStep(PublishWhisperJob job, CancelFlag cancellation, WhisperAuth auth) {
        this.job = job;
        this.cancellation = cancellation;
        this.auth = auth;
    }

    @Override
    public Result<WhisperPublication> then(Result<WhisperPublication> result) {
        return publishWhisper(result);
    }

    public Result<WhisperPublication> publishWhisper(Result<WhisperPublication> result) {
        WhisperPublication publication = result.getResult();
        if (result.isCancelled() || cancellation.isCancelled()) {
            return Result.cancelled();
        } else if (publication.step == WhisperPublication.Step.INIT) {
            // Not yet sent to the server
            resolveLocalIds(publication);
            return job.publishClient.publish(auth, publication)
                    .onSuccess(new PublishMarkStep(this), Result.BACKGROUND_EXECUTOR)
                    .continueWithTask(new PublishResultReporter(this));
        }

        return result;
    }

    void resolveLocalIds(WhisperPublication publication) {
        // With a null masterWid nothing is resolved and inReplyTo is left as it is.
        if (publication.masterWid != null) {
            String masterId = publication.masterWid;
            String replyToId = publication.inReplyTo;
            masterId = job.publishStore.resolveWid(masterId);
            replyToId = job.publishStore.resolveWid(replyToId);

            // Fails when the master cannot be resolved, or when a reply target was set but
            // resolves to null; a null inReplyTo is allowed. The exception leaves publishWhisper
            // before any network call.
            if ((masterId == null) || (replyToId == null && publication.inReplyTo != null)) {
                throw new IllegalStateException("Cannot find publishable masterWid or inReplyWid for " + publication._id);
            }

            publication.inReplyTo = replyToId;
            publication.masterWid = masterId;
        }
    }
}
