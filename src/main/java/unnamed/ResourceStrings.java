/*
 * Looks up a string resource through the application instance, which must already exist when this
 * is called.
 */
package unnamed;

import sh.whisper.whipser.WApplication;

public class ResourceStrings {

    public static String getString(int resId) {
        return WApplication.getInstance().getResources().getString(resId);
    }
}
