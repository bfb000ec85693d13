/*
 * Background step that registers the service for SDK location updates. It first clears any failure
 * left by an earlier attempt.
 */
package sh.whisper.whipser.common.service.location;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.concurrent.Callable;

import unnamed.ServerException;

class StartUpdatesTask implements Callable<Void> {
    final TencentLocationService service;

    StartUpdatesTask(TencentLocationService service) {
        this.service = service;
    }

    @Override
    public Void call() {
        // Clears updateFailed and drops a completed future, so this attempt's callbacks fill a
        // fresh future.
        service.resetRequest();

        final TencentLocationRequest request = TencentLocationRequest.create()
                .setRequestLevel(4)
                .setAllowCache(false)
                .setInterval(5000L);

        final TencentLocationManager manager = TencentLocationManager.getInstance(service.context);
        // The service itself is the listener, so updates arrive in its onLocationChanged.
        int response = manager.requestLocationUpdates(request, service);

        // a non-zero response means the request failed: remember the failure, fail the future that
        // callers may already wait on, and stop listening
        if (response != 0) {
            service.updateFailed = true;
            service.getOrCreateFuture().trySetError(new ServerException());
            manager.removeUpdates(service);
        }

        return null;
    }
}
