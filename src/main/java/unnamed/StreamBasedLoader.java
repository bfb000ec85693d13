/*
 * Decodes bitmaps from sources that subclasses open as streams, subsampling when a target size is
 * given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

abstract class StreamBasedLoader<T> extends BaseLoader<T> {
    abstract InputStream openStream(T t);

    StreamBasedLoader() {
    }

    @Override
    public Bitmap decode(T source, int width, int height) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = ImageLoaders.decodeOptions();
        // Both sizes must be positive for the bounds pass. decode(source) passes -1 and -1, so it
        // opens one stream and decodes at full size.
        if (width > 0 && height > 0) {
            // First pass reads only the bounds to pick a sample size.
            options.inJustDecodeBounds = true;
            InputStream boundsStream = openStream(source);
            if (boundsStream == null) {
                return null;
            }
            Bitmap bounds;
            try {
                bounds = BitmapFactory.decodeStream(boundsStream, null, options);
            } finally {
                IoUtils.closeQuietly(boundsStream);
            }
            // Negative dimensions mean the header could not be read; in bounds-only mode
            // BitmapFactory returns null, so this returns null.
            if (options.outWidth < 0 || options.outHeight < 0) {
                return bounds;
            }
            options.inJustDecodeBounds = false;
            // The sample size comes from comparing the decoded bounds with the requested width and
            // height.
            options.inSampleSize = ImageDecoder.computeSampleSize(options.outWidth, options.outHeight, width, height);
        }
        // The stream is opened again because the bounds pass consumed and closed the first one.
        InputStream stream = openStream(source);
        if (stream != null) {
            try {
                bitmap = BitmapFactory.decodeStream(stream, null, options);
            } finally {
                IoUtils.closeQuietly(stream);
            }
        }
        return bitmap;
    }

    @Override
    public Bitmap decode(T source) {
        return decode(source, -1, -1);
    }
}
