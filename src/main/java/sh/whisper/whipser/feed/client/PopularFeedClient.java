/*
 * Feed client for the popular feed: it builds its page request synchronously and parses responses
 * as PopularFeed.
 */
package sh.whisper.whipser.feed.client;

import sh.whisper.whipser.feed.model.PopularFeed;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.PopularWhispersRequest;
import unnamed.RequestFactory;
import unnamed.Result;
import unnamed.WhisperRequestFactories;

public class PopularFeedClient extends BaseFeedClient {

    @Override
    protected Class<PopularFeed> getModelClass() {
        return PopularFeed.class;
    }

    @Override
    protected Result<PopularWhispersRequest> fetchPage(WhisperAuth account, Object query, int pageSize) {
        // The request is wrapped in an already-finished Result, so no asynchronous step comes
        // before sending; a non-String query fails the cast.
        return Result.forResult(RequestFactory.create(WhisperRequestFactories.popularWhispersFactory)
                .setScrollId((String) query)
                .setLimit(pageSize) //pageSize
                .setUid(account.uid)); //uid
    }

}
