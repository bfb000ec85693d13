package unnamed;

import android.graphics.Bitmap;

public class CacheBuilder {
    boolean synchronizedCache;
    final CacheManager manager;
    final String name;
    Bitmap.CompressFormat format;

    public CacheBuilder(CacheManager manager, String name) {
        this.manager = manager;
        // JPEG is the default format unless changed.
        this.format = Bitmap.CompressFormat.JPEG;
        this.name = name;
    }

    /**
     * Wrap all caches obtained through either {@link #buildDiskCache()} or {@link #withMaxSize(long)}.
     * The underlying cache will be owned by this manager and will be shared by all caches with the
     * same name.
     */
    public CacheBuilder synchronize() {
        this.synchronizedCache = true;
        return this;
    }

    public CacheBuilder setFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    /**
     * Returns a size-limited builder that reads this builder's fields when it builds, so settings
     * made later still apply.
     */
    public ByteLimitedCacheBuilder withMaxSize(long maxSize) {
        return new ByteLimitedCacheBuilder(this, maxSize);
    }

    /**
     * Builder for a {@link DiskCache} that also gives access to the cached files.
     */
    public DiskCacheBuilder buildDiskCache() {
        return new DiskCacheBuilder(this);
    }
}
