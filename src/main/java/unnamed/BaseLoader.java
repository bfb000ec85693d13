/*
 * Gives loaders a null cache key by default, and makes sized decoding ignore the size and call the
 * plain decode.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BaseLoader<T> implements Loader<T> {
    @Override
    public String keyOf(T t) {
        return null;
    }

    @Override
    public Bitmap decode(T source, int width, int height) {
        return decode(source);
    }
}
