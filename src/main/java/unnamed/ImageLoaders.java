/*
 * Shared loader instances, one per source type, plus the decode options that every stream decode
 * starts from.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Pair;

import java.io.InputStream;

public class ImageLoaders {
    public static Loader<String> stringLoader;
    public static Loader<Pair<ContentResolver, Uri>> uriLoader;
    public static Loader<InputStream> streamLoader;
    public static BaseLoader<Bitmap> bitmapLoader;

    static {
        stringLoader = new StringLoader();
        uriLoader = new UriLoader();
        streamLoader = new StreamLoader();
        bitmapLoader = new BitmapPassthroughLoader();
    }

    /**
     * Returns a new Options object on each call, so callers such as the bounds pass can change its
     * fields freely. Setting inScaled to false and inDensity to 0 keeps decoded pixel sizes equal
     * to the encoded image.
     */
    public static final BitmapFactory.Options decodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inDensity = 0;
        options.inScaled = false;
        return options;
    }
}
