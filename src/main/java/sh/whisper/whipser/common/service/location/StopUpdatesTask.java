/*
 * Background step that unregisters the service from SDK location updates.
 */
package sh.whisper.whipser.common.service.location;

import com.tencent.map.geolocation.TencentLocationManager;

import java.util.concurrent.Callable;

class StopUpdatesTask implements Callable<Void> {
    final TencentLocationService service;

    StopUpdatesTask(TencentLocationService service) {
        this.service = service;
    }

    @Override
    public Void call() {
        final TencentLocationManager manager = TencentLocationManager.getInstance(service.context);
        // Undoes the requestLocationUpdates registration that StartUpdatesTask made on the same
        // manager.
        manager.removeUpdates(service);
        return null;
    }
}
