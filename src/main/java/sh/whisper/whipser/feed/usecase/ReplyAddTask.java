/*
 * Adds a reply to a whisper locally. It appends the reply to the previews, raises the reply count
 * by one, and saves both the whisper and the reply.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;

class ReplyAddTask implements Callable<Whisper> {

    final Whisper whisper;
    final Reply reply;
    final WhisperUpdater updater;

    ReplyAddTask(WhisperUpdater updater, Whisper whisper, Reply reply) {

        this.updater = updater;
        this.whisper = whisper;
        this.reply = reply;
    }

    @Override
    public Whisper call() {

        return addReply();
    }

    public Whisper addReply() {

        whisper.addReplyPreview(reply);
        // E.g. a whisper showing 3 replies is saved with 4.
        whisper.setRepliesCount(whisper.getRepliesCount() + 1);

        // The whisper is changed in place and returned, so callers holding it see the new preview
        // and count.
        updater.whispersStore.saveWhisper(whisper);
        updater.whispersStore.saveReply(reply);

        return whisper;
    }
}
