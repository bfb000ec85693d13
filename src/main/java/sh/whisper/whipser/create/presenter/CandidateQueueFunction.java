/*
 * Second stage of the suggestion pipeline: it turns the candidate list into one eventual
 * SuggestedImage. It copies the list into a queue, starts loading the head through
 * SuggestPipeline.loadNext and attaches a QueueCallback on the UI thread. That callback keeps
 * polling the same queue after failures and completes the deferred result that this stage returns.
 */
package sh.whisper.whipser.create.presenter;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;

import unnamed.CancelFlag;
import unnamed.CollectionUtils;
import unnamed.Continuation;
import unnamed.Future;
import unnamed.Result;

class CandidateQueueFunction implements Continuation<List<Candidate>, Result<SuggestedImage>> {

    final SuggestPipeline owner;
    final CancelFlag cancelToken;

    CandidateQueueFunction(SuggestPipeline owner, CancelFlag token) {
        this.owner = owner;
        this.cancelToken = token;
    }

    @Override
    public Result<SuggestedImage> then(Result<List<Candidate>> result) {
        return loadCandidates(result);
    }

    public Result<SuggestedImage> loadCandidates(Result<List<Candidate>> result) {
        Result<SuggestedImage> output;
        // If the flag is already set, the stage stops before it reads the list.
        if (cancelToken.isCancelled()) {
            output = Result.cancelled();
        } else {
            List<Candidate> list = result.getResult();
            // A null or empty list completes with a null image, which SuggestResultCallback
            // reports as no result.
            if (CollectionUtils.isEmpty(list)) {
                output = Result.forResult(null);
            } else {
                Future<SuggestedImage> deferred = Result.create();
                // The queue is shared with QueueCallback, so each retry takes the next candidate
                // from this same copy.
                LinkedBlockingQueue<Candidate> queue = new LinkedBlockingQueue<>(list);
                Continuation<SuggestedImage, Void> callback = new QueueCallback(this, deferred, queue);
                Result loadTask = owner.loadNext(cancelToken, queue);
                loadTask.continueWith(callback, Result.UI_THREAD_EXECUTOR);
                output = deferred.getTask();
            }
        }
        return output;
    }
}
