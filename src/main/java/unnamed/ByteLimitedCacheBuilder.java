/*
 * Builds an image cache backed by a size-limited disk cache in the manager's directory for the
 * builder's name. If the parent builder was marked synchronized, the first build stores a wrapped
 * instance in the manager's shared map and later builds return that entry; otherwise each call
 * makes a new cache.
 */
package unnamed;

import java.io.File;

public class ByteLimitedCacheBuilder {
    final CacheBuilder builder;
    private final long maxSize;

    public ByteLimitedCacheBuilder(CacheBuilder builder, long maxSize) {
        this.builder = builder;
        this.maxSize = maxSize;
    }

    public ImageCache build() {
        ImageCache cache;
        if (builder.synchronizedCache) {
            cache = builder.manager.cacheMap.get(builder.name);
            if (cache == null) {
                synchronized (builder.manager.cacheMap) {
                    // Reading the map again inside the lock stops two threads that both saw null
                    // from each creating and storing a cache.
                    cache = builder.manager.cacheMap.get(builder.name);
                    if (cache == null) {
                        cache = new WrappedCache(createCache());
                        builder.manager.cacheMap.put(builder.name, cache);
                    }
                }
            }
        } else {
            cache = createCache();
        }
        return cache;
    }

    protected LimitedDiskBitmapCache createCache() {
        File dir = builder.manager.getCacheDir(builder.name);
        return new LimitedDiskBitmapCache(dir, maxSize, builder.format);
    }
}
