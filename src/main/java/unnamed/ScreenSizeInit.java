/*
 * Fills ScreenSize2.maxSize from the given context's display metrics.
 */
package unnamed;

import android.content.Context;

public abstract class ScreenSizeInit {

    static public void initScreenSize(Context context) {
        ScreenSize2.computeMaxSize(context);
    }

}
