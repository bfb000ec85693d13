/*
 * Image cache that forwards puts and gets to a delegate fetched through getDelegate on each call,
 * so a subclass such as SyncedDiskCache can override getDelegate to change the target.
 */
package unnamed;

import android.graphics.Bitmap;

public class WrappedCache extends BaseImageCache implements ImageCache {

    private final ImageCache delegate;

    public WrappedCache(ImageCache delegate) {
        this.delegate = delegate;
    }

    public ImageCache getDelegate() {
        return delegate;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        final ImageCache cache = this.getDelegate();
        cache.putBitmap(url, bitmap);
    }

    @Override
    public Bitmap getBitmap(String url, int width, int height) {
        final ImageCache cache = this.getDelegate();
        return cache.getBitmap(url, width, height);
    }
}
