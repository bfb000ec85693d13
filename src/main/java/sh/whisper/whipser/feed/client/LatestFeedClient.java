/*
 * Feed client for the latest feed: it builds its page request synchronously and parses responses
 * as LatestFeed.
 */
package sh.whisper.whipser.feed.client;

import sh.whisper.whipser.feed.model.LatestFeed;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.LatestWhispersRequest;
import unnamed.RequestFactory;
import unnamed.Result;
import unnamed.WhisperRequestFactories;

public class LatestFeedClient extends BaseFeedClient {

    @Override
    protected Class<LatestFeed> getModelClass() {
        return LatestFeed.class;
    }

    @Override
    protected Result<LatestWhispersRequest> fetchPage(WhisperAuth account, Object query, int pageSize) {
        // The request is wrapped in an already-finished Result. query must be a String scroll id
        // or null, or the cast throws ClassCastException.
        return Result.forResult(RequestFactory.create(WhisperRequestFactories.latestWhispersFactory)
                .setScrollId((String) query)
                .setLimit(pageSize) //pageSize
                .setUid(account.uid)); //uid
    }
}
