/*
 * Fetches one page of a feed as a Container of Whispers in two chained steps: a subclass's
 * fetchPage produces the request, then ContainerFetchFunction sends it and parses the response
 * into getModelClass().
 */
package sh.whisper.whipser.feed.client;

import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.Feed;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.BaseRequest;
import unnamed.Result;

public abstract class BaseFeedClient extends BaseClient implements FeedSource {
    @Override
    public Result<Container<Whisper>> fetchFeed(WhisperAuth account, Object query) {
        // Every page is requested with a size of 50.
        return this.<BaseRequest>fetchPage(account, query, 50).onSuccessTask(new ContainerFetchFunction(this));
    }

    protected abstract <T extends BaseRequest> Result<T> fetchPage(WhisperAuth account, Object query, int pageSize);

    protected abstract <T extends Feed> Class<T> getModelClass();
}
