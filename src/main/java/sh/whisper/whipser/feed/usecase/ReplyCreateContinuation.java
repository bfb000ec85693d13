/*
 * Runs after a reply publication. It refreshes the current user and chains a step that turns the
 * publication and the user into a Reply. The whole publication Result is handed on, and the next
 * step reads it together with this object's reply and whisper.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.Continuation;
import unnamed.Result;

class ReplyCreateContinuation implements Continuation<WhisperPublication, Result<Reply>> {

    final ReplyCreator creator;

    final Reply reply;
    final Whisper whisper;

    ReplyCreateContinuation(ReplyCreator creator, Reply reply, Whisper whisper) {

        this.creator = creator;
        this.reply = reply;
        this.whisper = whisper;
    }

    @Override
    public Result<Reply> then(Result<WhisperPublication> h) {
        return publishReply(h);
    }

    public Result<Reply> publishReply(Result<WhisperPublication> h) {

        final UserLocator locator = UserLocator.getInstance();
        // The Result returned is the one produced by the chained build step.
        return locator.refreshUser()
                .continueWith(new ReplyBuildContinuation(this, h));
    }
}
