package unnamed;

import android.content.Context;

/**
 * The application's image caches: a manager that builds named caches, and the shared image cache.
 */
public class CacheHolder {
    private static final long IMAGE_CACHE_SIZE = 20 * 1024 * 1024;

    private final CacheManager cacheManager;
    private final ImageCache imageCache;

    public CacheHolder(Context context) {
        cacheManager = new CacheManager(context);
        imageCache = cacheManager.newBuilder("images").synchronize().withMaxSize(IMAGE_CACHE_SIZE).build();
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    public ImageCache getImageCache() {
        return imageCache;
    }
}
