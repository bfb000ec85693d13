/*
 * Background job that links a stored message to its conversation. The queue persists the job and
 * runs it only with network, after a 10 second delay. Jobs that share a cid group run one at a
 * time. onRun loads the message, looks up the conversation by the message's own cid, and lets
 * LinkConversationCallback write the link. It blocks until that chain finishes.
 */
package sh.whisper.whipser.message.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.store.MessageStore;
import sh.whisper.whipser.message.usecase.ConversationLocator;

import unnamed.Result;

public class LinkOrphanedMessageJob extends Job {

    long messageId;

    /**
     * transient keeps these out of the persisted job, so they must be set again before onRun.
     */
    @Inject transient ConversationLocator locator;
    @Inject transient MessageStore store;

    public LinkOrphanedMessageJob(long messageId, String cid) {
        super(new Params(65536).persist().groupBy(cid).requireNetwork().delayInMs(10000));

        this.messageId = messageId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Exception {
        Message message = store.getMessageById(messageId);

        Result<Void> result = locator.findByCid(message.cid)
                .continueWith(new LinkConversationCallback(this, message));
        result.waitForCompletion();

        if (result.isFaulted()) {
            // Rethrowing hands the failure to the queue, and shouldReRunOnThrowable below reports
            // it and always asks for a retry.
            throw result.getError();
        }
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        WApplication.getAnalytics().reportError("LinkOrphanedMessageJob.onRun", throwable);
        return true;
    }
}
