/*
 * Continuation that turns a resolved User into a candidate search. The text comes from the
 * presenter's state at the moment it runs, not when it is built, and the cancel flag is passed
 * along. It does not check the flag itself.
 */
package sh.whisper.whipser.create.presenter;

import java.util.List;

import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;
import sh.whisper.whipser.user.model.User;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class TextSuggestFunction implements Continuation<User, Result<List<Candidate>>> {

    final CandidatePagerAdapter owner;
    final CancelFlag cancelToken;

    TextSuggestFunction(CandidatePagerAdapter owner, CancelFlag token) {
        this.owner = owner;
        this.cancelToken = token;
    }

    @Override
    public Result<List<Candidate>> then(Result<User> result) {
        return suggestForUser(result);
    }

    public Result<List<Candidate>> suggestForUser(Result<User> result) {
        User user = result.getResult();
        return owner.presenter.presenter.searchCandidates(user, owner.presenter.presenter.state.text, cancelToken);
    }
}
