/*
 * Stores whether group tips show. The value is true until set, and writes are applied
 * asynchronously.
 */
package unnamed;

import android.content.Context;

public abstract class GroupPrefs {

    public static void setShowTips(Context ctx, boolean isShow) {
        AppPrefs.getPreferences(ctx).edit().putBoolean("group:show_tips", isShow).apply();
    }

    public static boolean getShowTips(Context ctx) {
        return AppPrefs.getPreferences(ctx).getBoolean("group:show_tips", true);
    }
}
