/*
 * Continuation that, once auth is ready, requests the device location and passes both the location
 * and the auth Result on to NearbyGroupsFunc.
 */
package sh.whisper.whipser.groups.usecase;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.groups.model.Groups;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Result;

class LocationGroupsFunc implements Continuation<WhisperAuth, Result<Groups>> {
    final GroupsFinder finder;

    LocationGroupsFunc(GroupsFinder finder) {
        this.finder = finder;
    }

    @Override
    public Result<Groups> then(Result<WhisperAuth> x) {
        return findNearbyGroups(x);
    }

    /**
     * authHolder is kept so that the next step can still read the auth after the location arrives.
     */
    public Result<Groups> findNearbyGroups(final Result<WhisperAuth> authHolder) {
        return WApplication.getLocationDelegator().getLocation(-1L)
                .continueWithTask(new NearbyGroupsFunc(this, authHolder));
    }
}
