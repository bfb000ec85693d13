/*
 * Keeps the map of named image caches that the cache builders share, places each named cache in a
 * subdirectory of the app's cache directory, and hands out builders bound to itself.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {

    ConcurrentHashMap<String, ImageCache> cacheMap = new ConcurrentHashMap<String, ImageCache>();
    private Context context;

    public CacheManager(Context context) {
        this.context = context;
    }

    final File getCacheDir(String name) {
        return new File(context.getCacheDir(), name);
    }

    public CacheBuilder newBuilder(String cacheName) {
        return new CacheBuilder(this, cacheName);
    }
}
