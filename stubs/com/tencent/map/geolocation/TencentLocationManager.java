// Stands in for Tencent's location SDK manager: gives listeners the location from setLocation() or the property "tencent.location".
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private static volatile TencentLocation location;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<TencentLocationListener> listeners = new CopyOnWriteArrayList<TencentLocationListener>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Sets where the device is; listeners already registered receive it. */
    public static void setLocation(TencentLocation newLocation) {
        location = newLocation;
        TencentLocationManager manager;
        synchronized (TencentLocationManager.class) {
            manager = instance;
        }
        if (manager != null) {
            for (TencentLocationListener listener : manager.listeners) {
                manager.deliver(listener);
            }
        }
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        listeners.addIfAbsent(listener);
        // Delivers only the location now set, once, and ignores the request; Tencent's manager
        // keeps sending fixes at the request's interval.
        deliver(listener);
        // Always 0 here; the real call returns a nonzero code when registration fails.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    private void deliver(final TencentLocationListener listener) {
        final TencentLocation current = location != null ? location : fromProperty(System.getProperty("tencent.location"));
        if (current != null) {
            handler.post(() -> {
                if (listeners.contains(listener)) {
                    listener.onLocationChanged(current, 0, "OK");
                }
            });
        }
    }

    /** Reads "lat,lng[,city[,district[,poi...]]]". */
    private static TencentLocation fromProperty(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        String[] parts = value.split(",");
        List<TencentPoi> pois = new ArrayList<TencentPoi>();
        for (int i = 4; i < parts.length; i++) {
            pois.add(new TencentPoi(parts[i], 0));
        }
        return new TencentLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
                parts.length > 2 ? parts[2] : null, parts.length > 3 ? parts[3] : null, pois);
    }
}
