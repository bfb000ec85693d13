/*
 * Final stage of whisper publishing: uploads the publication's image if it has one, then marks it
 * DONE, stamps publishedAt, saves it and posts a TimedText carrying the server wid. It only acts
 * on publications in the ADDED step; any other step passes through unchanged. Cancellation of the
 * incoming result or of the shared CancelFlag returns a cancelled result, and failures are counted
 * in analytics and rethrown wrapped.
 */
package sh.whisper.whipser.publish.job;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

import lombok.SneakyThrows;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.publish.module.PublisherModule;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.ExceptionHelper;
import unnamed.Result;
import unnamed.TimedError;
import unnamed.TimedText;

class ImageUploadStep implements Continuation<WhisperPublication, Result<WhisperPublication>> {
    final PublishWhisperJob job;
    final CancelFlag cancellation;
    final WhisperAuth auth;

    ImageUploadStep(PublishWhisperJob job, CancelFlag cancellation, WhisperAuth auth) {
        this.job = job;
        this.cancellation = cancellation;
        this.auth = auth;
    }

    @Override
    public Result<WhisperPublication> then(Result<WhisperPublication> result) {
        return uploadImage(result);
    }

    /**
     * SneakyThrows lets this method rethrow checked exceptions without declaring them.
     */
    @SneakyThrows
    public Result<WhisperPublication> uploadImage(Result<WhisperPublication> result) {
        if (result.isCancelled() || cancellation.isCancelled()) {
            return Result.cancelled();
        } else {
            WhisperPublication publication = result.getResult();
            if (publication.step == WhisperPublication.Step.ADDED) {
                try {
                    // With no image path the upload is skipped, yet the publication still moves to
                    // DONE below.
                    if (publication.imagePath != null) {
                        File file = new File(publication.imagePath);
                        if (!file.exists()) {
                            // Checked before uploading so a missing file fails immediately, with
                            // its path as the message.
                            throw new FileNotFoundException(publication.imagePath);
                        }

                        String imageUrl;
                        try {
                            imageUrl = job.publishImageClient.uploadImage(auth, publication.wid, file, "image/png");
                        } catch (IOException e) {
                            // On an I/O failure the publication is saved as it stands, still
                            // ADDED, and a TimedError keyed by its local _id is posted before
                            // rethrowing.
                            job.publishStore.saveWhisperPublication(publication);
                            PublisherModule.getInstance().post(new TimedError(publication._id, e));
                            throw e;
                        }
                        publication.imageUrl = imageUrl;
                        WApplication.getAnalytics().trackWhisperUploaded(job.getRetryType());
                    }
                } catch (Throwable e) {
                    WApplication.getAnalytics().trackWhisperUploadFailed(job.getRetryType());
                    // Any failure in this block, including the missing-file case above, counts as
                    // an upload failure for the current run type before being wrapped.
                    throw ExceptionHelper.wrap(e, "upload image");
                }

                // All steps done
                publication.step = WhisperPublication.Step.DONE;
                publication.publishedAt = new Date();
                job.publishStore.saveWhisperPublication(publication);
                PublisherModule.getInstance().post(new TimedText(publication._id, publication.wid));
            }

            return Result.forResult(publication);
        }
    }
}
