/*
 * Persistent, network-requiring queue job that publishes one stored whisper publication by id.
 * onRun reloads it, chains auth, WhisperPublishStep and PublishReportStep, and blocks until they
 * finish; a fault is rethrown so shouldReRunOnThrowable decides on a rerun. The steps read this
 * job's injected stores and clients and share one CancelFlag.
 */
package sh.whisper.whipser.publish.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.Params;

import java.io.FileNotFoundException;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.publish.client.PublishClient;
import sh.whisper.whipser.publish.client.PublishImageClient;
import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.publish.store.PublishStore;
import sh.whisper.whipser.user.model.WhisperAuth;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Logger;
import unnamed.PreviewUtils;
import unnamed.Result;
import unnamed.RetryState;
import unnamed.SettingsPrefs;

public class PublishWhisperJob extends Job {

    /**
     * Transient keeps the injected services out of Java serialization of the job; the constructor
     * injects them.
     */
    @Inject
    transient PublishClient publishClient;

    @Inject
    transient PublishStore publishStore;

    @Inject
    transient PublishImageClient publishImageClient;

    @Inject
    transient JobManager jobManager;

    @Inject
    transient WhispersStore whisperStore;

    /**
     * Reloaded from the store on every run, so progress saved by earlier runs is picked up.
     */
    private Long publicationId;

    public PublishWhisperJob(Long publicationId) {
        // requireNetwork and persist ask the queue to wait for connectivity and to keep the job
        // across restarts.
        super(new Params(65536).requireNetwork().persist());
        WApplication.inject(this);
        this.publicationId = publicationId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Exception {
        Logger.verbose(PublishWhisperJob.class.getName(), String.format("Started PublishWhisperJob for %d", publicationId));
        WhisperPublication publication = publishStore.getWhisperPublication(publicationId);
        // An unknown publication ends the run without throwing, so it is not retried.
        if (publication == null) {
            Logger.verbose(PublishWhisperJob.class.getName(), String.format("Cannot find publication for %d", publicationId));
            return;
        }

        CancelFlag cancellation = new CancelFlag();
        Result<WhisperPublication> result = UserLocator.getInstance().getWhisperAuth()
                .continueWithTask(new WhisperPublishStep(this, cancellation, publication))
                .continueWithTask(new PublishReportStep(this));

        try {
            result.waitForCompletion();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and sets the shared CancelFlag so steps not yet run
            // return cancelled.
            Thread.currentThread().interrupt();
            cancellation.setCancelled(true);
            throw e;
        }

        if (result.isFaulted()) {
            throw result.getError();
        }

        SettingsPrefs.setLastFeedTime(WApplication.getInstance(), System.currentTimeMillis());

        // Replace the local preview id of the reply with the id assigned by the server
        WhisperPublication finalPublication = result.getResult();
        String oldWid = PreviewUtils.formatPreviewId(finalPublication._id);
        if (finalPublication.masterWid != null) {
            updateReplyWid(finalPublication.masterWid, oldWid, finalPublication.wid);
        }
    }

    private void updateReplyWid(String masterWid, String oldWid, String newWid) {
        Whisper whisper = whisperStore.findByWid(masterWid);
        if (whisper == null) return;

        // Only the first reply preview whose wid matches is replaced, and the whisper is saved
        // only then; a missing master or no match changes nothing.
        for (Reply p : whisper.getReplyPreviews()) {
            if (p.getWid().equals(oldWid)) {
                p.setWid(newWid);
                whisperStore.saveWhisper(whisper);
                return;
            }
        }
    }

    final RetryState getRetryType() {
        // Run count 1 is the first attempt; any later run, such as 2 after one failure, counts as
        // a retry.
        return (getCurrentRunCount() == 1) ? RetryState.Initial : RetryState.Retry;
    }

    /**
     * Factory hooks WhisperPublishStep uses to build both stages with this job, the auth and the
     * cancel flag.
     */
    final Continuation<WhisperPublication, Result<WhisperPublication>> createPublishStep(WhisperAuth auth, CancelFlag cancellation) {
        return new PublishClientStep(this, cancellation, auth);
    }

    final Continuation<WhisperPublication, Result<WhisperPublication>> createImageUploadStep(WhisperAuth auth, CancelFlag cancellation) {
        return new ImageUploadStep(this, cancellation, auth);
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // The check is on the thrown object's own type, not on its cause.
        WApplication.getAnalytics().reportError("PublishWhisperJob.onRun", throwable);
        // A missing image file will never appear on retry
        return !(throwable instanceof FileNotFoundException);
    }
}
