/*
 * Stores feed display flags and two feed timestamps in the shared prefs. The text-only pair uses
 * synchronous commit, while the favor-guide and time setters use asynchronous apply. Every flag is
 * false and every time is 0 until first written.
 */
package unnamed;

import android.content.Context;

public abstract class SettingsPrefs {

    public static boolean getFirstTimeToSetTextOnly(Context ctx) {
        return AppPrefs.getPreferences(ctx).getBoolean("feed:first_time_to_set_text_only", false);
    }

    public static void setFirstTimeToSetTextOnly(Context ctx, boolean value) {
        // commit blocks until the value is written to disk and returns whether that worked; this
        // method ignores the result.
        AppPrefs.getPreferences(ctx).edit().putBoolean("feed:first_time_to_set_text_only", value).commit();
    }

    public static boolean getTextOnly(Context ctx) {
        return AppPrefs.getPreferences(ctx).getBoolean("feed:text_only", false);
    }

    public static void setTextOnly(Context ctx, boolean textOnly) {
        AppPrefs.getPreferences(ctx).edit().putBoolean("feed:text_only", textOnly).commit();
    }

    public static boolean getFavorGuide(Context ctx) {
        return AppPrefs.getPreferences(ctx).getBoolean("feed:favor_guide", false);
    }

    public static void setFavorGuide(Context ctx, boolean shown) {
        AppPrefs.getPreferences(ctx).edit().putBoolean("feed:favor_guide", shown).apply();
    }

    /**
     * Returns 0 before any setLastHeartTime, so any real time compares as later.
     */
    public static long getLastHeartTime(Context ctx) {
        return AppPrefs.getPreferences(ctx).getLong("feed:last_heart_time", 0);
    }

    public static void setLastHeartTime(Context ctx, long time) {
        AppPrefs.getPreferences(ctx).edit().putLong("feed:last_heart_time", time).apply();
    }

    /**
     * Same default of 0 as the heart time, but kept under its own key.
     */
    public static long getLastFeedTime(Context ctx) {
        return AppPrefs.getPreferences(ctx).getLong("feed:last_feed_time", 0);
    }

    public static void setLastFeedTime(Context ctx, long time) {
        AppPrefs.getPreferences(ctx).edit().putLong("feed:last_feed_time", time).apply();
    }
}
