/*
 * Loads replies for a whisper, either through a single load task or through a chain that waits for
 * whisper auth, fetches one page, removes flagged replies and then stores the page. Flag filtering
 * is delegated to FlagWhisper.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.client.RepliesClient;
import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.CancelFlag;
import unnamed.Result;

public class RepliesFinder {
    @Inject RepliesClient client;
    @Inject WhispersStore store;
    @Inject FlagWhisper flagWhisper;

    public RepliesFinder() {
        WApplication.inject(this);
    }

    public Result<Container<Reply>> fetchReplies(String whisperId, CancelFlag cancelFlag) {
        return Result.call(new RepliesLoadTask(this, whisperId));
    }
    final List<Reply> filterFlagged(List<Reply> src) {
        // The double cast through List<?> lets the BaseWhisper filter run on replies; the returned
        // list holds the same Reply objects.
        return (List<Reply>) (List<?>) flagWhisper.filterFlagged((List<BaseWhisper>) (List<?>) src);
    }

    public Result<Container<Reply>> fetchRepliesPage(String whisperId, int insightPage, int insightPageSize, CancelFlag cancelFlag) {
        // Each step is chained after the previous one; cancelFlag goes to the fetch, filter and
        // store steps, and the page number also goes to the store step.
        return UserLocator.getInstance().getWhisperAuth()
            .onSuccessTask(new RepliesFetchContinuation(this, cancelFlag, whisperId, insightPage, insightPageSize))
            .onSuccessTask(new RepliesFilterContinuation(this, cancelFlag))
            .onSuccessTask(new RepliesStoreContinuation(this, cancelFlag, insightPage, whisperId));
    }
}
