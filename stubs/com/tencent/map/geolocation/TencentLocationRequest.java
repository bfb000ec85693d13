// Stands in for Tencent's location SDK TencentLocationRequest: how a caller wants its updates.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    int requestLevel;
    boolean allowCache = true;
    long interval;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
