package sh.whisper.whipser.common.service.location;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.service.location.LocationService.GeoLocation;

import unnamed.Future;
import unnamed.Result;

/**
 * Uses the {@link sh.whisper.whipser.common.service.location.LocationService} to get the current location and
 * falls back to the last known location when no update arrives within the timeout.
 *
 */
public class LocationDelegator {
    @Inject
    LocationService mLocationService;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile because the result handler writes it and the timeout runnable reads it on the main
     * thread.
     */
    volatile GeoLocation lastLocation;

    public LocationDelegator() {
        WApplication.inject(this);
    }

    public Result<GeoLocation> getLocation() {
        // Waits 100 ms before falling back to the last known location.
        return getLocation(100L);
    }

    public Result<GeoLocation> getLocation(final long timeout) {
        // if no location services, there is no location. Better to just return null
        if (!LocationChecks.isLocationEnabled(WApplication.getInstance())) {
            return Result.forResult(null);
        }

        // start is idempotent, and each result handler stops the service once its answer arrives.
        mLocationService.start();

        final Future<GeoLocation> deferred = Result.create();
        final TimeoutRunnable runnable = new TimeoutRunnable(this, deferred);
        mLocationService.getCurrentLocation().continueWith(new LocationResultHandler(this, runnable, deferred));

        // Whichever of the timeout and the service result completes first wins; the later trySet
        // is ignored. With a timeout of 0 or less, there is no fallback.
        if (timeout > 0) {
            handler.postDelayed(runnable, timeout);
        }

        return deferred.getTask();
    }
}
