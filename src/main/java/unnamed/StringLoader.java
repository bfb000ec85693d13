/*
 * Treats the string as a file path. The path doubles as the cache key, and a missing file gives a
 * null stream, so decoding returns null.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

final class StringLoader extends StreamBasedLoader<String> {
    StringLoader() {
    }

    @Override
    public String keyOf(String source) {
        return source;
    }

    @Override
    InputStream openStream(String source) {
        try {
            return new FileInputStream(source);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
