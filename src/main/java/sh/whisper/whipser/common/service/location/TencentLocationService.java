/*
 * Adapts SDK location callbacks into one shared future that getCurrentLocation hands out as a
 * GeoLocation result. start and stop from BaseLocationService reach onStart and onStop, which
 * register and unregister updates on the background executor. Callbacks fill the current future,
 * or replace it once it is complete, so later callers get the newest fix. locationFuture is
 * created and replaced under lock. updateFailed makes new futures fail at once after a failed
 * registration.
 */
package sh.whisper.whipser.common.service.location;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentPoi;

import java.util.Comparator;
import java.util.List;

import unnamed.ApiRequestException;
import unnamed.AuthException;
import unnamed.Future;
import unnamed.LoggingTransformer;
import unnamed.Logger;
import unnamed.Result;
import unnamed.ServerException;

public class TencentLocationService extends BaseLocationService implements TencentLocationListener {
    private Comparator<TencentPoi> distanceComparator;
    private final Object lock = new Object();
    private Future<TencentLocation> locationFuture;
    Context context;
    /**
     * Set by StartUpdatesTask when registration fails and cleared by resetRequest; while it is
     * set, each newly created future starts out failed.
     */
    volatile boolean updateFailed;

    public TencentLocationService(Context context) {
        this.distanceComparator = new DistanceComparator(this);
        this.context = context;
    }

    /**
     * Keeps a pending future so callers already waiting on it receive the next fix; only a
     * completed one is discarded.
     */
    final void resetRequest() {
        this.updateFailed = false;

        if (locationFuture != null) {
            synchronized (lock) {
                // Checked again under the lock, because another thread may have replaced the
                // future after the first check.
                if (locationFuture != null && locationFuture.getTask().isCompleted()) {
                    locationFuture = null;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        // Registration runs on the background executor, so start returns before it finishes.
        Result.call(new StartUpdatesTask(this), Result.BACKGROUND_EXECUTOR).continueWithTask(LoggingTransformer.<Void>forKey("TencentLocationService.start"));
    }

    @Override
    protected void onStop() {
        Result.call(new StopUpdatesTask(this), Result.BACKGROUND_EXECUTOR).continueWithTask(LoggingTransformer.<Void>forKey("TencentLocationService.stop"));
    }

    @Override
    public Result<GeoLocation> getCurrentLocation() {
        // onSuccess skips the converter when the future failed or was cancelled, and that state
        // passes to the caller; an already completed future yields its stored fix at once.
        return (getOrCreateFuture().getTask().onSuccess(new LocationConverter(this))).continueWithTask(LoggingTransformer.<GeoLocation>forKey("TencentLocation.getCurrentLocation"));
    }

    protected Future<TencentLocation> getOrCreateFuture() {
        Future<TencentLocation> localFuture = locationFuture;
        if (localFuture == null) {
            synchronized (lock) {
                if (locationFuture == null) {
                    localFuture = Result.create();

                    // The new future fails immediately, so callers do not wait for updates that a
                    // failed registration will never deliver.
                    if (updateFailed) {
                        localFuture.setError(new ServerException());
                    }

                    locationFuture = localFuture;
                }
                // Re-read, so a thread that lost the creation race returns the winner's future.
                localFuture = locationFuture;
            }
        }
        return localFuture;
    }

    protected void handleLocation(TencentLocation tencentLocation) {
        // if the current future is already completed, replace it with a fresh one and set the result there
        if (!this.getOrCreateFuture().trySetResult(tencentLocation)) {
            synchronized (lock) {
                // Tried again under the lock, because another thread may have installed a new
                // pending future in the meantime.
                if (!this.getOrCreateFuture().trySetResult(tencentLocation)) {
                    // Dropping the completed future makes getOrCreateFuture create a new one. A
                    // first fix completes future A; a second fix fails on A, so A is replaced by
                    // B, which holds the second fix.
                    this.locationFuture = null;
                    this.getOrCreateFuture().trySetResult(tencentLocation);
                }
            }
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Taken before the switch so an error code fails the future that is current at callback
        // time; case 0 fetches again inside handleLocation.
        final Future<TencentLocation> future = getOrCreateFuture();

        // Code 1 becomes AuthException, and 2, 4 and 404 become ApiRequestException. Any other code
        // leaves the future pending, and an already completed future is left as is.
        switch(i) {
            case 0 :
                handleLocation(tencentLocation);
                break;
            case 1 :
                Logger.verbose(TencentLocationService.class.getName(), String.format("location changed error: %d, msg: %s", new Object[] { Integer.valueOf(i), s }));
                future.trySetError(new AuthException(s));
                break;
            case 404:
            case 2:
            case 4:
                Logger.verbose(TencentLocationService.class.getName(), String.format("location changed error: %d, msg: %s", new Object[] { Integer.valueOf(i), s }));
                future.trySetError(new ApiRequestException(s));
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s2) {
        // Status updates are only logged; they never touch the future.
        Logger.debug(TencentLocationService.class.getName(), String.format("onStatusUpdate name: %s, status: %d, desc: %s", new Object[] { s, Integer.valueOf(i), s2 }));
    }

    /**
     * Extracts the name of the first POI of the location.
     * @param location The location object that you want to extract the POI from.
     * @return null if no POIs available or the POI name.
     */
    final String extractPoiName(TencentLocation location) {
        String poiName;
        List<TencentPoi> poiList = location.getPoiList();
        // getPoiList is called without a null check, so the SDK's list must be non-null.
        if (poiList.size() > 0) {
            poiName = poiList.get(0).getName();
        } else {
            poiName = null;
        }
        return poiName;
    }
}
