/*
 * Keeps gossip state in the shared prefs: the last seen event and a device id, both saved with
 * synchronous commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public abstract class GossipPrefs {

    /**
     * Returns null until setLastSeenEvent has stored a value.
     */
    public static String getLastSeenEvent(Context ctx) {
        return AppPrefs.getPreferences(ctx).getString("gossip:last_seen_event", null);
    }

    public static void setLastSeenEvent(Context ctx, String event) {
        AppPrefs.getPreferences(ctx).edit().putString("gossip:last_seen_event", event).commit();
    }

    /**
     * A random id made on first use and kept, so the gossip server sees one device across starts.
     */
    public static String getDeviceId(Context ctx) {
        SharedPreferences prefs = AppPrefs.getPreferences(ctx);
        String deviceId = prefs.getString("gossip:device_id", null);
        // A missing id is made once and stored, so later calls return the same value; once the
        // prefs are cleared, a new id is made.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("gossip:device_id", deviceId).commit();
        }
        return deviceId;
    }
}
