/*
 * Opens an image through a ContentResolver and Uri pair. It keeps the null cache key from
 * BaseLoader, and a Uri that can't be opened gives a null stream and so a null bitmap.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Pair;

import java.io.FileNotFoundException;
import java.io.InputStream;

final class UriLoader extends StreamBasedLoader<Pair<ContentResolver, Uri>> {
    UriLoader() {
    }

    @Override
    InputStream openStream(Pair<ContentResolver, Uri> source) {
        try {
            return source.first.openInputStream(source.second);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
