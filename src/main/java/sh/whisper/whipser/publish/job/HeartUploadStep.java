/*
 * Continuation that turns a resolved auth into a server call setting the heart state of one
 * whisper, blocking on the deferred until the client completes it and handing that result to the
 * next step.
 */
package sh.whisper.whipser.publish.job;

import sh.whisper.whipser.publish.model.HeartPublication;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class HeartUploadStep implements Continuation<WhisperAuth, Result<Void>> {
    final PublishHeartJob job;
    final String wid;
    final HeartPublication publication;

    HeartUploadStep(PublishHeartJob job, String wid, HeartPublication publication) {
        this.job = job;
        this.wid = wid;
        this.publication = publication;
    }

    @Override
    public Result<Void> then(Result<WhisperAuth> result) {
        return publishHeart(result);
    }

    public Result<Void> publishHeart(Result<WhisperAuth> result) {
        Deferred<Void> deferred = Deferred.create();
        // Sends the wid given at construction, not one read from the publication, together with
        // the auth's uid and the publication's hearted value.
        job.client.setWhisperFlag(wid, result.getResult().uid, publication.hearted, deferred);
        return deferred.get();
    }
}
