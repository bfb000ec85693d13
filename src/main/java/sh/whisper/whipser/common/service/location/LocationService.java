/*
 * Location source with a start/stop lifecycle; getCurrentLocation gives an asynchronous
 * GeoLocation.
 */
package sh.whisper.whipser.common.service.location;

import unnamed.Result;

public interface LocationService {
    void start();
    void stop();

    Result<GeoLocation> getCurrentLocation();

    /**
     * Immutable value object; name may be null when no POI is known.
     */
    public static class GeoLocation {

        public final double latitude;
        public final double longitude;
        public final String name;
        public final String district;
        public final String city;

        public GeoLocation(double latitude, double longitude, String name, String district, String city) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
            this.district = district;
            this.city = city;
        }
    }
}
