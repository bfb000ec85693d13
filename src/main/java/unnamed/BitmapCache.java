/*
 * Bitmap store keyed by string, which TextRenderer reads before rendering and fills afterwards.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap get(String key);

    void put(String key, Bitmap bitmap);
}
