/*
 * Builds the automatic image-suggestion chain for one query. The chain resolves the current user,
 * asks for candidates for the query, then loads candidate bitmaps one at a time until one
 * succeeds. The same CancelFlag goes to every stage, so one cancel stops the chain between steps.
 * loadNext is shared by CandidateQueueFunction and QueueCallback, and each call consumes one queue
 * entry.
 */
package sh.whisper.whipser.create.presenter;

import java.util.List;
import java.util.Queue;

import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class SuggestPipeline {

    final CreatePresenter presenter;
    final String query;

    public SuggestPipeline(CreatePresenter presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    Result<SuggestedImage> suggest(CancelFlag token) {
        Continuation<User, Result<List<Candidate>>> suggestFunction = createSuggestFunction(token);
        Continuation<List<Candidate>, Result<SuggestedImage>> queueFunction = createQueueFunction(token);
        // The search stage is chained without an executor; only the queue stage is given the UI
        // thread executor.
        return UserLocator.getInstance().
                createUserObservable().
                continueWithTask(suggestFunction).
                continueWithTask(queueFunction, Result.UI_THREAD_EXECUTOR);
    }

    private Continuation<User, Result<List<Candidate>>> createSuggestFunction(final CancelFlag token) {
        return new UserSuggestFunction(this, token);
    }

    private Continuation<List<Candidate>, Result<SuggestedImage>> createQueueFunction(final CancelFlag token) {
        return new CandidateQueueFunction(this, token);
    }

    final Result<SuggestedImage> loadNext(CancelFlag cancelToken, Queue<Candidate> queue) {
        if (cancelToken.isCancelled()) {
            return Result.cancelled();
        }
        // Removes the head of the queue. An empty queue would give a null candidate, but both
        // callers check that the queue is not empty first.
        Candidate candidate = queue.poll();
        // The download blocks, so it runs in the background.
        return Result.callInBackground(new CandidateLoader(this, candidate));
    }
}
