/*
 * Continuation that settles the deferred SuggestedImage from CandidateQueueFunction, retrying
 * after failures. Each faulted load polls the next candidate from the shared queue and re-attaches
 * this same callback, so candidates are tried in list order. It stops when one loads, when the
 * flag is cancelled or when the queue runs out.
 */
package sh.whisper.whipser.create.presenter;

import java.util.concurrent.LinkedBlockingQueue;

import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;

import unnamed.Continuation;
import unnamed.Future;
import unnamed.Result;

class QueueCallback implements Continuation<SuggestedImage, Void> {

    final CandidateQueueFunction owner;
    final Future<SuggestedImage> deferred;
    final LinkedBlockingQueue<Candidate> queue;

    QueueCallback(CandidateQueueFunction owner,
                  Future<SuggestedImage> deferred,
                  LinkedBlockingQueue<Candidate> queue) {
        this.owner = owner;
        this.deferred = deferred;
        this.queue = queue;
    }

    @Override
    public Void then(final Result<SuggestedImage> result) {
        return onImageLoaded(result);
    }

    public Void onImageLoaded(Result<SuggestedImage> result) {
        if (owner.cancelToken.isCancelled()) {
            // A set cancel flag takes precedence over whatever the load produced.
            deferred.setCancelled();
        } else {
            if (result.isFaulted()) {
                // This candidate failed to load; move on to the next one
                if (!queue.isEmpty()) {
                    owner.owner.loadNext(owner.cancelToken, queue).continueWith(this);
                } else {
                    // Example with three candidates: the first load leaves two queued, the first
                    // failure polls the second and the second failure polls the third. The queue
                    // is then empty, so a third failure ends here.
                    deferred.setError(new Exception("No more image"));
                }
            } else if (result.isCancelled()) {
                deferred.setCancelled();
            } else {
                deferred.setResult(result.getResult());
            }
        }
        return null;
    }
}
