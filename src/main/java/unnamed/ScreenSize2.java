/*
 * Stores a size limit derived from the display in a static field for later reads.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class ScreenSize2 {

    /**
     * Stays 0 until computeMaxSize has run.
     */
    public static int maxSize;

    public static void computeMaxSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Division runs before multiplication. A 1920px long side gives 1920 / 9 = 213, times 16 =
        // 3408, which is capped to 960, so the value never exceeds 960.
        maxSize = Math.min(960, Math.max(metrics.widthPixels, metrics.heightPixels) / 9 * 16);
    }

}
