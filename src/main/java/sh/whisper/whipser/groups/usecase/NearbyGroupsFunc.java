/*
 * Last step of the location search. With the location known, it asks UserGroupsClient for "school"
 * groups near that latitude and longitude, using the auth from the earlier step.
 */
package sh.whisper.whipser.groups.usecase;

import sh.whisper.whipser.common.service.location.LocationService.GeoLocation;
import sh.whisper.whipser.groups.model.Groups;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class NearbyGroupsFunc implements Continuation<GeoLocation, Result<Groups>> {
    final LocationGroupsFunc parent;
    /**
     * Held as a raw Result, so its value is cast to WhisperAuth when read.
     */
    final Result authHolder;

    NearbyGroupsFunc(LocationGroupsFunc parent, Result authHolder) {
        this.parent = parent;
        this.authHolder = authHolder;
    }

    @Override
    public Result<Groups> then(Result<GeoLocation> x) {
        return queryByLocation(x);
    }

    public Result<Groups> queryByLocation(Result<GeoLocation> x) {
        // gl must not be null, because its latitude and longitude are read directly.
        GeoLocation gl = x.getResult();
        Deferred<Groups> g = Deferred.create();
        parent.finder.userGroupsClient.fetchNearbyGroups((WhisperAuth) authHolder.getResult(), gl.latitude, gl.longitude, "school", g);
        return g.get();
    }
}
