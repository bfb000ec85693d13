/*
 * Continuation that maps a successful SDK location to a GeoLocation. It takes the coordinates,
 * district and city from the location and the first POI name from the service.
 */
package sh.whisper.whipser.common.service.location;

import com.tencent.map.geolocation.TencentLocation;

import sh.whisper.whipser.common.service.location.LocationService.GeoLocation;

import unnamed.Continuation;
import unnamed.Result;

class LocationConverter implements Continuation<TencentLocation, GeoLocation> {
    final TencentLocationService service;

    LocationConverter(TencentLocationService service) {
        this.service = service;
    }

    @Override
    public GeoLocation then(Result<TencentLocation> task) {
        final TencentLocation location = task.getResult();
        // The name may be null when the location has no POIs.
        return new GeoLocation(location.getLatitude(), location.getLongitude(), service.extractPoiName(location), location.getDistrict(), location.getCity());
    }
}
