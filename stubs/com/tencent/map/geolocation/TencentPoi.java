// Stands in for Tencent's location SDK TencentPoi: a named place near a location.
package com.tencent.map.geolocation;

/**
 * Tencent's SDK makes this an interface.
 */
public class TencentPoi {
    private final String name;
    private final double distance;

    public TencentPoi(String name, double distance) {
        this.name = name;
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public double getDistance() {
        return distance;
    }
}
