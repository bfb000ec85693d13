/*
 * Keeps two guide flags in the shared prefs: newbie starts true and has_group starts false until
 * set. Writes use asynchronous apply, but a read in the same process right after a write already
 * sees the new value.
 */
package unnamed;

import android.content.Context;

public abstract class GuideStorage {

    public static boolean getNewbie(Context ctx) {
        return AppPrefs.getPreferences(ctx).getBoolean("guide:newbie", true);
    }

    public static void setNewbie(Context ctx, boolean newbie) {
        AppPrefs.getPreferences(ctx).edit().putBoolean("guide:newbie", newbie).apply();
    }

    public static boolean getHasGroup(Context ctx) {
        return AppPrefs.getPreferences(ctx).getBoolean("guide:has_group", false);
    }

    public static void setHasGroup(Context ctx, boolean hasGroup) {
        AppPrefs.getPreferences(ctx).edit().putBoolean("guide:has_group", hasGroup).apply();
    }
}
