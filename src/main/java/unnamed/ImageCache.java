/*
 * A url-keyed bitmap storage contract that DiskCache extends with file access.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmaps stored under a url-derived name; width and height ask for a scaled read, 0 or less for the full image.
 */
public interface ImageCache {
    void putBitmap(String url, Bitmap bitmap);

    Bitmap getBitmap(String url, int width, int height);
}
