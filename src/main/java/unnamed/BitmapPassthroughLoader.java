/*
 * Loader for images already in memory: decoding returns the same bitmap it was given, and no cache
 * key is offered.
 */
package unnamed;

import android.graphics.Bitmap;

final class BitmapPassthroughLoader extends BaseLoader<Bitmap> {
    BitmapPassthroughLoader() {
    }

    @Override
    public String keyOf(Bitmap source) {
        return null;
    }

    @Override
    public Bitmap decode(Bitmap source) {
        return source;
    }
}
