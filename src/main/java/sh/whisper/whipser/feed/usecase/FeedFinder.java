/*
 * Starts feed loads and returns them as Result chains. findLocally runs a FeedLoadTask through
 * Result.call. The remote path first waits for the user's WhisperAuth, then runs the remote fetch
 * continuation, then the merge continuation, and each step runs only if the one before it
 * succeeded.
 */
package sh.whisper.whipser.feed.usecase;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.CancelFlag;
import unnamed.Result;

public class FeedFinder {

    public Result<Container<FeedItem>> findLocally(final FeedSource feed, CancelFlag cancel) {
        return Result.call(new FeedLoadTask(this, feed));
    }

    public Result<Container<FeedItem>> findRemotely(FeedSource feed, CancelFlag cancel) {
        // A null scroll id asks for the first page.
        return findMoreRemotely(feed, null, cancel);
    }

    public Result<Container<FeedItem>> findMoreRemotely(final FeedSource feed, Object scrollId, CancelFlag cancel) {
        return UserLocator.getInstance().getWhisperAuth().onSuccessTask(new RemoteFeedContinuation(this, cancel, feed, scrollId))
            .onSuccessTask(new FeedMergeContinuation(this, cancel, feed, scrollId));
    }
}
