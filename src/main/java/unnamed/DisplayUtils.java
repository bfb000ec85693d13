/*
 * Display size helpers that derive layout dimensions from the screen width that ScreenSize
 * reports.
 */
package unnamed;

import android.content.Context;

public class DisplayUtils {

    /**
     * Cards are square at their default size: as high as the screen is wide.
     */
    public static int getDefaultCardHeight(Context context) {
        return ScreenSize.getScreenWidth(context);
    }
}
