/*
 * Turns a looked-up location into a nearby-feed request, carrying the paging query, page size and
 * account captured when fetchPage was called.
 */
package sh.whisper.whipser.feed.client;

import sh.whisper.whipser.common.service.location.LocationService;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.NearbyWhispersRequest;
import unnamed.RequestFactory;
import unnamed.Result;
import unnamed.WhisperRequestFactories;

class NearbyLocationFunction implements Continuation<LocationService.GeoLocation, Result<NearbyWhispersRequest>> {
    final NearbyFeedClient owner;
    /**
     * The scroll id for the request; it is cast to String when the request is built.
     */
    final Object query;
    final int pageSize;
    final WhisperAuth account;

    NearbyLocationFunction(NearbyFeedClient owner, Object query, int pageSize, WhisperAuth account) {
        this.owner = owner;
        this.query = query;
        this.pageSize = pageSize;
        this.account = account;
    }

    @Override
    public Result<NearbyWhispersRequest> then(Result<LocationService.GeoLocation> in) {
        return buildLocatedFeed(in);
    }

    public Result<NearbyWhispersRequest> buildLocatedFeed(Result<LocationService.GeoLocation> in) {
        // getResult is read directly; NearbyFeedClient attaches this continuation with
        // onSuccessTask.
        LocationService.GeoLocation loc = in.getResult();

        // A null location produces a faulted Result holding LocationUnavailableException, which
        // NearbyFallbackFunction recognises and replaces with a new NearbyFeed.
        if (loc != null) {
            NearbyWhispersRequest request = RequestFactory.create(WhisperRequestFactories.nearbyWhispersFactory)
                    .setScrollId((String) query).setLimit(pageSize).setUid(account.uid).setLatitude(loc.latitude).setLongitude(loc.longitude);

            return Result.forResult(request);
        }

        return Result.forError(new LocationUnavailableException("unable to fetch location"));
    }
}
