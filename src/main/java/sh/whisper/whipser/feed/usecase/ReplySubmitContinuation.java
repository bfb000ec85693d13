/*
 * Once authentication is available, asks the whisper client for a reply by the stored id and
 * returns the Result it delivers through a Deferred.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class ReplySubmitContinuation implements Continuation<WhisperAuth, Result<Reply>> {

    final WhisperUpdater updater;
    final String wid;

    ReplySubmitContinuation(WhisperUpdater updater, String wid) {

        this.updater = updater;
        this.wid = wid;
    }

    @Override
    public Result<Reply> then(Result<WhisperAuth> h) {
        return postReply(h);
    }

    public Result<Reply> postReply(Result<WhisperAuth> h) {

        final Deferred<Reply> v = new Deferred<>();

        final WhisperAuth auth = h.getResult();
        // The client is given v to complete, and the Result read from v on the next line becomes
        // this step's result.
        updater.whisperClient.loadReply(auth, wid, v);

        return v.get();
    }
}
