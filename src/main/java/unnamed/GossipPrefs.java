package unnamed;

import android.content.Context;

public abstract class GossipPrefs {

    public static String getLastSeenEvent(Context ctx) {
        return AppPrefs.getPreferences(ctx).getString("gossip:last_seen_event", null);
    }

    public static void setLastSeenEvent(Context ctx, String event) {
        AppPrefs.getPreferences(ctx).edit().putString("gossip:last_seen_event", event).commit();
    }
}
