/*
 * Completes a LocationDelegator request once the service reports a location. It cancels the
 * pending timeout and forwards the outcome to the deferred result. It then stops the location
 * service that getLocation started.
 */
package sh.whisper.whipser.common.service.location;

import sh.whisper.whipser.common.service.location.LocationService.GeoLocation;

import unnamed.Continuation;
import unnamed.Future;
import unnamed.Result;

class LocationResultHandler implements Continuation<GeoLocation,Void> {
    final TimeoutRunnable updateRunnable;
    final Future<GeoLocation> deferred;
    final LocationDelegator delegator;

    LocationResultHandler(LocationDelegator delegator, final TimeoutRunnable runnable, final Future<GeoLocation> deferred) {
        this.delegator = delegator;
        this.updateRunnable = runnable;
        this.deferred = deferred;
    }

    @Override
    public Void then(Result<GeoLocation> task) {
        // Removes the pending timeout; if the timeout already ran, the trySet calls below leave
        // its result in place.
        delegator.handler.removeCallbacks(updateRunnable);

        if (task.isFaulted()) {
            deferred.trySetError(task.getError());
        } else if (task.isCancelled()) {
            deferred.trySetCancelled();
        } else {
            // Only a non-null result refreshes the cache, so a null fix resolves with the previous
            // location, which may itself be null.
            if (task.getResult() != null) {
                delegator.lastLocation = task.getResult();
            }

            // if have no location now use cached value
            deferred.trySetResult(delegator.lastLocation);
        }

        // Runs on every outcome, pairing with the start call in getLocation.
        delegator.mLocationService.stop();
        return null;
    }
}
