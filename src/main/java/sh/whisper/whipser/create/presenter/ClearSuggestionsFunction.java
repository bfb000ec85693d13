/*
 * Continuation on the suggestion task. When the task faulted it clears the presenter's
 * pendingSuggestions. It then returns whatever pendingSuggestions holds rather than the incoming
 * result, so a faulted run yields null and a successful one passes on the stored task.
 */
package sh.whisper.whipser.create.presenter;

import java.util.List;

import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;

import unnamed.Continuation;
import unnamed.Result;

class ClearSuggestionsFunction implements Continuation<List<Candidate>, Result<List<Candidate>>> {

    final CreatePresenter presenter;

    ClearSuggestionsFunction(CreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Result<List<Candidate>> then(Result<List<Candidate>> result) {
        return onSuggestionsLoaded(result);
    }

    public Result<List<Candidate>> onSuggestionsLoaded(Result<List<Candidate>> result) {
        if (result.isFaulted()) {
            presenter.pendingSuggestions = null;
        }
        return presenter.pendingSuggestions;
    }
}
