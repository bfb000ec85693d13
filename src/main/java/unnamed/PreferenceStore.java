/*
 * Stores notification settings and timestamps in the shared prefs. Setters commit synchronously,
 * and the four push flags are only read here, each true when absent.
 */
package unnamed;

import android.content.Context;

public abstract class PreferenceStore {

  public static boolean getSound(Context ctx) {
    return AppPrefs.getPreferences(ctx).getBoolean("notification:sound", true);
  }

  public static void setSound(Context ctx, boolean sound) {
    AppPrefs.getPreferences(ctx).edit().putBoolean("notification:sound", sound).commit();
  }

  /**
   * Returns 0 when no read time has been stored.
   */
  public static long getLastReadTime(Context ctx) {
    return AppPrefs.getPreferences(ctx).getLong("notification:lastReadTime", 0);
  }

  public static void setLastReadTime(Context ctx, long time) {
    AppPrefs.getPreferences(ctx).edit().putLong("notification:lastReadTime", time).commit();
  }

  /**
   * Uses its own key, separate from the last read time.
   */
  public static void setLastReceiveTime(Context ctx, long timestamp) {
    AppPrefs.getPreferences(ctx).edit().putLong("notification:last_receive_time", timestamp).commit();
  }

  /**
   * Reads the same key as getLastReadTime, so the two always return the same value.
   */
  public static long getLastReadTimestamp(Context ctx) {
    return AppPrefs.getPreferences(ctx).getLong("notification:lastReadTime", 0L);
  }

  /**
   * This key has no notification: prefix, unlike the other keys here.
   */
  public static boolean isPushHeartEnabled(Context context) {
    return AppPrefs.getPreferences(context).getBoolean("push_heart", true);
  }
  public static boolean isPushGeoEnabled(Context context) {
    return AppPrefs.getPreferences(context).getBoolean("push_geo", true);
  }
  public static boolean isPushReplyEnabled(Context context) {
    return AppPrefs.getPreferences(context).getBoolean("push_reply", true);
  }
  public static boolean isPushMessageEnabled(Context context) {
    return AppPrefs.getPreferences(context).getBoolean("push_message", true);
  }
}
