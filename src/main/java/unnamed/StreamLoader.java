/*
 * Decodes an already open stream once with the shared options; sizes are ignored and the stream is
 * not closed here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

final class StreamLoader extends BaseLoader<InputStream> {
    StreamLoader() {
    }

    @Override
    public Bitmap decode(InputStream source) {
        return BitmapFactory.decodeStream(source, null, ImageLoaders.decodeOptions());
    }
}
