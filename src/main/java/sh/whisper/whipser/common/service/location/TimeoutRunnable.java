/*
 * Posted on the main-thread handler by LocationDelegator.getLocation, which defaults to a 100
 * timeout. It resolves the request with the cached lastLocation, which may be null. If
 * LocationResultHandler resolved the request first, trySetResult leaves that result unchanged.
 */
package sh.whisper.whipser.common.service.location;

import sh.whisper.whipser.common.service.location.LocationService.GeoLocation;

import unnamed.Future;

public class TimeoutRunnable implements Runnable {
    final Future<GeoLocation> deferred;
    final LocationDelegator delegator;

    public TimeoutRunnable(final LocationDelegator delegator, final Future<GeoLocation> deferred) {
        this.delegator = delegator;
        this.deferred = deferred;
    }

    @Override
    public void run() {
        // use the last location cache
        deferred.trySetResult(delegator.lastLocation);
    }
}
