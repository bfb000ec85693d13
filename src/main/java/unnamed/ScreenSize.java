/*
 * Reads the default display's width or height in pixels through the window manager. The values
 * follow the display's current orientation, so width and height swap when the device rotates.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenSize {

    public static int getScreenWidth(Context context) {
        DisplayMetrics d = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        wm.getDefaultDisplay().getMetrics(d);
        return d.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics d = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(d);
        return d.heightPixels;
    }
}
