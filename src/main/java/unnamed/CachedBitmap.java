/*
 * Pairs a string key with a weakly held Bitmap, so the image can still be reclaimed by the garbage
 * collector.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

public class CachedBitmap {
    public String key;

    public WeakReference<Bitmap> bitmapRef;

    public CachedBitmap(){

    }

    public CachedBitmap(String key, Bitmap bitmap) {
        this.key = key;
        this.bitmapRef= new WeakReference<Bitmap>(bitmap);
    }
}
