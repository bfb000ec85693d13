// Stands in for Tencent's location SDK TencentLocation: a position with its city, district and nearby places.
package com.tencent.map.geolocation;

import java.util.ArrayList;
import java.util.List;

/**
 * A class with a public constructor here; in Tencent's SDK TencentLocation is an interface.
 */
public class TencentLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;
    private final List<TencentPoi> poiList;

    public TencentLocation(double latitude, double longitude, String city, String district, List<TencentPoi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.poiList = new ArrayList<TencentPoi>(poiList);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public List<TencentPoi> getPoiList() {
        return poiList;
    }
}
