/*
 * Continuation that turns a resolved User into a candidate request. It passes the user, the stored
 * text, the width, the height and the cancel flag to suggestCandidatesRanged on mSuggestImage,
 * which it reaches through the adapter's presenter chain. Unlike UserSuggestFunction, it does not
 * check the cancel flag before making the call.
 */
package sh.whisper.whipser.create.presenter;

import java.util.List;

import sh.whisper.whipser.create.client.SuggestImageClient.Candidate;
import sh.whisper.whipser.user.model.User;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class SuggestImageFunction implements Continuation<User, Result<List<Candidate>>> {

    final CandidatePagerAdapter owner;
    final String text;
    final int width;
    final int height;
    final CancelFlag cancelToken;

    SuggestImageFunction(CandidatePagerAdapter owner, String text, int width, int height, CancelFlag token) {
        this.owner = owner;
        this.text = text;
        this.width = width;
        this.height = height;
        this.cancelToken = token;
    }

    @Override
    public Result<List<Candidate>> then(Result<User> result) {
        return suggestForUser(result);
    }

    public Result<List<Candidate>> suggestForUser(Result<User> result) {
        User user = result.getResult();
        return owner.presenter.presenter.mSuggestImage.suggestCandidatesRanged(user, text, width, height, cancelToken);
    }

}
