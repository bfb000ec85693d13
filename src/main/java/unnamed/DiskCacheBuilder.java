/*
 * Builds a DiskCache in the manager's directory for the builder's name. For a synchronized builder
 * it reuses the DiskCache already stored under that name in the manager's map or stores a new
 * SyncedDiskCache there, so callers share one; otherwise each call makes its own DiskBitmapCache.
 */
package unnamed;

import java.io.File;

public class DiskCacheBuilder {
    final CacheBuilder builder;

    public DiskCacheBuilder(CacheBuilder builder) {
        this.builder = builder;
    }

    /**
     * Create {@link DiskCache}
     */
    public DiskCache build() {
        DiskCache cache;
        if (builder.synchronizedCache) {
            ImageCache imageCache = builder.manager.cacheMap.get(builder.name);
            if (imageCache != null) {
                // A WrappedCache stored under this name by ByteLimitedCacheBuilder is not a
                // DiskCache, so asking for a disk cache with that name throws here.
                if (imageCache instanceof DiskCache)
                    cache = (DiskCache) imageCache;
                else
                    throw new IllegalStateException("Conflict type for cache " + builder.name);
            } else {
                synchronized (builder.manager.cacheMap) {
                    ImageCache c = builder.manager.cacheMap.get(builder.name);
                    if (c instanceof DiskCache) {
                        cache = (DiskCache) c;
                    } else {
                        cache = new SyncedDiskCache(createDiskCache());
                        builder.manager.cacheMap.put(builder.name, cache);
                    }
                }
            }
        } else {
            cache = createDiskCache();
        }
        return cache;
    }

    protected DiskBitmapCache createDiskCache() {
        File dir = builder.manager.getCacheDir(builder.name);
        return DiskBitmapCache.create(dir, builder.format);
    }
}
