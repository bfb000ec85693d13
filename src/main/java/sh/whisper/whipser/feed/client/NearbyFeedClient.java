/*
 * Nearby feed client. fetchPage first asks the location delegator for a location, then
 * NearbyLocationFunction builds the request from it. fetchFeed adds NearbyFallbackFunction, so a
 * missing location ends in a new NearbyFeed rather than a failure.
 */
package sh.whisper.whipser.feed.client;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.NearbyFeed;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.NearbyWhispersRequest;
import unnamed.Result;

public class NearbyFeedClient extends BaseFeedClient {

    @Override
    protected Class<NearbyFeed> getModelClass() {
        return NearbyFeed.class;
    }

    @Override
    protected Result<NearbyWhispersRequest> fetchPage(WhisperAuth account, Object query, int pageSize) {

        return WApplication.getLocationDelegator().getLocation(-1L).onSuccessTask(new NearbyLocationFunction(this, query, pageSize, account));
    }

    @Override
    public Result<Container<Whisper>> fetchFeed(WhisperAuth account, Object query) {
        // The fallback is chained on the finished result, including the faulted ones it checks
        // for.
        return super.fetchFeed(account, query).continueWithTask(new NearbyFallbackFunction(this));
    }
}
