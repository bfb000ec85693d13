/*
 * Records a heart or an unheart for a whisper: it saves a HeartPublication, then queues its job,
 * then logs.
 */
package sh.whisper.whipser.publish.usecase;

import com.path.android.jobqueue.JobManager;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.publish.model.HeartPublication;
import sh.whisper.whipser.publish.store.PublishStore;

import unnamed.LoggingTransformer;
import unnamed.Result;

public class HeartPublisher {
    @Inject
    PublishStore store;
    @Inject
    JobManager jobManager;

    public HeartPublisher() {
        WApplication.inject(this);
    }

    /**
     * Returns nothing, so callers never see the outcome; the logging step is keyed "setHearted"
     * rather than after this method's name.
     */
    public void publish(String wid, boolean hearted) {
        final HeartPublication p = new HeartPublication();
        p.wid = wid;
        p.hearted = hearted;
        Result.call(new HeartPublicationSaver(this, p))
                .continueWith(new HeartPublishCallback(this, p))
                .continueWithTask(LoggingTransformer.forVoidKey("HeartPublisher.setHearted"));
    }
}
