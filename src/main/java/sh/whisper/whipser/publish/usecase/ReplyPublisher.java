/*
 * Publishes a reply by saving it and then queuing its upload job.
 */
package sh.whisper.whipser.publish.usecase;

import com.path.android.jobqueue.JobManager;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.publish.store.PublishStore;

import unnamed.Result;

public class ReplyPublisher {
    @Inject
    PublishStore store;
    @Inject
    JobManager jobManager;

    public ReplyPublisher() {
        WApplication.inject(this);
    }

    /**
     * Unlike the heart and flag publishers, this returns the chain, so the caller can continue
     * from the saved publication.
     */
    public Result<WhisperPublication> publishReply(WhisperPublication publication) {
        return Result.call(new ReplyPublicationSaver(this, publication))
                .continueWith(new ReplyPublishCallback(this));
    }
}
