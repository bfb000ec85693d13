/*
 * Contract for turning a source into a Bitmap, with an optional target size and a cache key.
 */
package unnamed;

import android.graphics.Bitmap;

public interface Loader<T> {
    String keyOf(T t);

    Bitmap decode(T t);

    Bitmap decode(T t, int i, int i2);
}
