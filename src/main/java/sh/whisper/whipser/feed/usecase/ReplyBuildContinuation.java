/*
 * Builds a Reply from a published reply and a refreshed user, numbering it one past the whisper's
 * current reply count.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.PreviewUtils;
import unnamed.Result;

class ReplyBuildContinuation implements Continuation<User, Reply> {

    final ReplyCreateContinuation parent;
    final Result<WhisperPublication> publication;

    ReplyBuildContinuation(ReplyCreateContinuation parent, Result<WhisperPublication> publication) {

        this.parent = parent;
        this.publication = publication;
    }

    @Override
    public Reply then(Result<User> h) {
        return buildReply(h);
    }

    public Reply buildReply(Result<User> user) {

        final User u = user.getResult();
        // The publication result was captured when this step was created, not delivered through h.
        final WhisperPublication p = publication.getResult();

        final Reply result = PreviewUtils.toReply(p, u, parent.reply);
        // E.g. a whisper with 4 replies gives the new one ordinal 5; the count is read from the
        // parent at this moment.
        result.setOrdinal(parent.whisper.getRepliesCount() + 1);

        return result;
    }
}
