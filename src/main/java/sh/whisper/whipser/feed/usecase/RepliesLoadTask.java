/*
 * Loads the locally stored replies of a whisper, drops flagged ones, and wraps the rest in a
 * Replies container.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.List;
import java.util.concurrent.Callable;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.Replies;
import sh.whisper.whipser.feed.model.Reply;

class RepliesLoadTask implements Callable<Container<Reply>> {

    final RepliesFinder finder;
    final String whisperId;

    RepliesLoadTask(RepliesFinder finder, String whisperId) {
        this.finder = finder;
        this.whisperId = whisperId;
    }

    @Override
    public Container<Reply> call() {
        return loadReplies();
    }

    public Container<Reply> loadReplies() {
        final List<Reply> replies = finder.filterFlagged(finder.store.listRepliesFor(whisperId));
        // The second constructor argument is fixed at 0 for locally loaded replies.
        return new Replies(replies, 0);
    }
}
