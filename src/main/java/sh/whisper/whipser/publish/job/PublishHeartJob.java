/*
 * Persistent, network-bound job that sends one stored heart or unheart to the server. onRun reads
 * the publication by id, returns at once if it is synced, and otherwise resolves its wid to a
 * publishable id. For preview ids it applies the like locally, then waits for the upload and sync
 * steps. Every throwable is reported and leads to a rerun.
 */
package sh.whisper.whipser.publish.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.publish.model.HeartPublication;
import sh.whisper.whipser.publish.store.PublishStore;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.PreviewUtils;
import unnamed.Result;

public class PublishHeartJob extends Job {

    /**
     * Marked transient so they are not persisted with the job; injection sets them again.
     */
    @Inject transient WhisperClient client;
    @Inject transient PublishStore publishStore;
    @Inject transient WhispersStore whispersStore;

    /**
     * The only state kept with the job; each run reloads the publication from PublishStore by this
     * id.
     */
    private long publicationId;

    public PublishHeartJob(long heartPublicationId, String userId) {
        // Grouping by userId makes the queue send one user's hearts one after another; unlike
        // PublishFlagJob this constructor sets no delay.
        super(new Params(256)
                .groupBy(userId)
                .requireNetwork()
                .persist());

        this.publicationId = heartPublicationId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Exception {
        HeartPublication publication = publishStore.getHeartPublication(publicationId);
        // Once synced, a rerun finds nothing left to do.
        if (!publication.synced) {
            String publishableId = publishStore.resolveWid(publication.wid);
            // Throwing here leads to a retry, because shouldReRunOnThrowable always returns true.
            if (publishableId == null) {
                throw new IllegalStateException("Does not have publishable id for PublishHeart " + publicationId);
            }

            // A preview wid gets the like applied locally on a Whisper built from that wid, using
            // the publication's hearted value.
            if (PreviewUtils.isPreviewId(publication.wid)) {
                Whisper whisper = new Whisper(publication.wid);
                whispersStore.applyLike((BaseWhisper) whisper, publication.hearted);
            }

            // The upload step receives the resolved id; the sync step runs only after it succeeded.
            Result result = UserLocator.getInstance().getWhisperAuth()
                    .onSuccessTask(new HeartUploadStep(this, publishableId, publication))
                    .onSuccess(new HeartSyncStep(this, publication), Result.BACKGROUND_EXECUTOR);

            // Blocks the job thread until the chain ends, so onRun finishes only once the sync
            // step has run or the upload has failed.
            result.waitForCompletion();

            // A faulted chain rethrows its error so that the job queue sees the failure and reruns
            // the job.
            if (result.isFaulted()) {
                throw result.getError();
            }
        }
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Failures are reported under "PublishHeartJob.onRun" before the job is allowed to rerun.
        WApplication.getAnalytics().reportError("PublishHeartJob.onRun", throwable);
        return true;
    }
}
