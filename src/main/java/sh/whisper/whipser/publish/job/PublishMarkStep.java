/*
 * Success continuation for the server publish: it moves the publication returned by the client to
 * ADDED and saves it, so a later run of the job skips republishing and goes straight to the image
 * upload.
 */
package sh.whisper.whipser.publish.job;

import sh.whisper.whipser.publish.model.WhisperPublication;

import unnamed.Continuation;
import unnamed.Result;

class PublishMarkStep implements Continuation<WhisperPublication, WhisperPublication> {
    final PublishClientStep publishStep;

    PublishMarkStep(PublishClientStep publishStep) {
        this.publishStep = publishStep;
    }

    @Override
    public WhisperPublication then(Result<WhisperPublication> result) {
        return markPublished(result);
    }

    public WhisperPublication markPublished(Result<WhisperPublication> result) {
        WhisperPublication publication = result.getResult();
        // Whisper is on the server; the image upload is still pending
        publication.step = WhisperPublication.Step.ADDED;
        publishStep.job.publishStore.saveWhisperPublication(publication);
        return publication;
    }
}
