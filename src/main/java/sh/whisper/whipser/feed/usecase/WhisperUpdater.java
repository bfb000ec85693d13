/*
 * Updates whispers through three entry points: toggling a like, adding a reply to a whisper, and
 * fetching a single reply after whisper auth.
 */
package sh.whisper.whipser.feed.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.publish.usecase.HeartPublisher;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.CancelFlag;
import unnamed.Result;

public class WhisperUpdater {
    @Inject WhispersStore whispersStore;
    @Inject WhisperClient whisperClient;
    @Inject HeartPublisher heartPublisher;

    public WhisperUpdater() {
        WApplication.inject(this);
    }

    @SuppressWarnings("unchecked")
    public Result<BaseWhisper> updateWhisper(BaseWhisper src) {
        // Runs the like toggle as one task and returns the updated whisper from it.
        return Result.call(new WhisperLikeToggleTask(this, src));
    }

    @SuppressWarnings("unchecked")
    public Result<Whisper> updateWhisper(Whisper src, Reply reply) {
        // Runs the reply add as one task with both the whisper and the reply.
        return Result.call(new ReplyAddTask(this, src, reply));
    }
    @SuppressWarnings("unchecked")
    public Result<Reply> fetchReply(String replyId, CancelFlag cancelFlag) {
        // Waits for whisper auth, then chains the fetch for replyId; this method passes cancelFlag
        // to no step.
        return UserLocator.getInstance().getWhisperAuth().onSuccessTask(new ReplySubmitContinuation(this, replyId));
    }
}
