/*
 * First stage after the user lookup in SuggestPipeline. If the flag is already cancelled, it
 * returns a cancelled result. Otherwise it searches candidates for the pipeline's query with the
 * resolved user and passes the flag on.
 */
package sh.whisper.whipser.create.presenter;

import java.util.List;

import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;
import sh.whisper.whipser.user.model.User;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class UserSuggestFunction implements Continuation<User, Result<List<Candidate>>> {

    final SuggestPipeline owner;
    final CancelFlag cancelToken;

    UserSuggestFunction(SuggestPipeline owner, CancelFlag token) {
        this.owner = owner;
        this.cancelToken = token;
    }

    @Override
    public Result<List<Candidate>> then(Result<User> result) {
        return suggestForUser(result);
    }

    public Result<List<Candidate>> suggestForUser(Result<User> result) {
        if (cancelToken.isCancelled()) {
            return Result.cancelled();
        } else {
            User user = result.getResult();
            return owner.presenter.searchCandidates(user, owner.query, cancelToken);
        }
    }

}
