/*
 * Entry point for flagging a whisper: the constructor injects the store and job manager, and flag
 * chains the save, the job enqueue and a logging step.
 */
package sh.whisper.whipser.publish.usecase;

import com.path.android.jobqueue.JobManager;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.publish.model.FlagPublication;
import sh.whisper.whipser.publish.store.PublishStore;

import unnamed.LoggingTransformer;
import unnamed.Result;

public class FlagPublisher {
    @Inject
    PublishStore store;
    @Inject
    JobManager jobManager;

    public FlagPublisher() {
        WApplication.inject(this);
    }

    /**
     * Returns nothing and does not hand back the Result chain, so callers cannot wait on it; the
     * reason code is stored as given.
     */
    public void flag(String wid, int reason) {
        final FlagPublication p = new FlagPublication();
        p.wid = wid;
        p.reason = reason;
        Result.call(new FlagPublicationSaver(this, p))
                .continueWith(new FlagPublishCallback(this, p, wid))
                .continueWithTask(LoggingTransformer.forVoidKey("FlagPublisher.flag"));
    }
}
