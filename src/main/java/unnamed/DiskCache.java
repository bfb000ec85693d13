/*
 * Extends ImageCache with access to the file that backs each url's entry.
 */
package unnamed;

import java.io.File;

/**
 * An image cache kept as files, one a url.
 */
public interface DiskCache extends ImageCache {
    File getFile(String url);
}
