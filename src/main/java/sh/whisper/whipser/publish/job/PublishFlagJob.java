/*
 * Persistent, network-bound job that sends one stored flag publication to the server. onRun loads
 * the publication and skips it if already synced. Otherwise it resolves the wid to a publishable
 * id, records the flag locally for preview ids, then blocks until the upload and sync steps
 * finish. Any throwable is reported and the job is always rerun.
 */
package sh.whisper.whipser.publish.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.feed.store.FlagStore;
import sh.whisper.whipser.publish.model.FlagPublication;
import sh.whisper.whipser.publish.store.PublishStore;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.PreviewUtils;
import unnamed.Result;

public class PublishFlagJob extends Job {

    /**
     * transient keeps these out of the persisted job; they are filled by injection instead.
     */
    @Inject transient WhisperClient client;
    @Inject transient PublishStore publishStore;
    @Inject transient FlagStore flagStore;

    /**
     * Only this id is persisted with the job, and the publication itself is read fresh from
     * PublishStore on every run.
     */
    private long publicationId;

    public PublishFlagJob(long flagPublicationId, String userId) {
        this(flagPublicationId, userId, 0);
    }

    public PublishFlagJob(long flagPublicationId, String userId, long delay) {
        // Jobs sharing a userId form one group, which the job queue runs one at a time, so a
        // user's flags are sent in order; the two-argument constructor passes a delay of 0.
        super(new Params(256)
                .groupBy(userId)
                .requireNetwork()
                .persist()
                .delayInMs(delay));

        this.publicationId = flagPublicationId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Exception {
        FlagPublication publication = publishStore.getFlagPublication(publicationId);
        // A synced publication makes the run do nothing, so a rerun after success sends nothing
        // twice.
        if (!publication.synced) {
            String publishableId = publishStore.resolveWid(publication.wid);
            // A missing publishable id throws, and because shouldReRunOnThrowable returns true the
            // job is tried again later.
            if (publishableId == null) {
                throw new IllegalStateException("Does not have publishable id for PublishFlag " + publicationId);
            }

            // For a preview wid, the flag is also saved locally under the resolved id before the
            // upload.
            if (PreviewUtils.isPreviewId(publication.wid)) {
                flagStore.saveOrFind(publishableId, publication.reason);
            }

            // The sync step runs only after the upload succeeded; a failed upload faults this run,
            // which is then retried.
            Result result = UserLocator.getInstance().getWhisperAuth()
                    .onSuccessTask(new FlagUploadStep(this, publication))
                    .onSuccess(new FlagSyncStep(this, publication), Result.BACKGROUND_EXECUTOR);

                // Blocks the job thread until the chain ends, so a failure surfaces here rather
                // than being lost.
                result.waitForCompletion();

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
        // Every failure is reported under "PublishFlag.run", and the job is always rerun with no
        // limit set here.
        WApplication.getAnalytics().reportError("PublishFlag.run", throwable);
        return true;
    }
}
