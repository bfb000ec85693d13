/*
 * Immutable record of one cached response: its expiry time, body, headers, status, cookies,
 * metadata, timing, version and size.
 */
package unnamed;

public class CacheEntry {
    public final long expiresAt;
    public final CachedBody body;
    public final CachedHeaders headers;
    public final CachedStatus status;
    public final CachedCookies cookies;
    public final int version;
    public final int size;
    public final CachedMeta meta;
    public final CachedTiming timing;

    /**
     * Version and size come last here, after meta and timing, which differs from the field order.
     */
    public CacheEntry(long expiresAt, CachedBody body, CachedHeaders headers, CachedStatus status, CachedCookies cookies,
                      CachedMeta meta, CachedTiming timing, int version, int size) {
        this.expiresAt = expiresAt;
        this.body = body;
        this.headers = headers;
        this.status = status;
        this.cookies = cookies;
        this.version = version;
        this.size = size;
        this.meta = meta;
        this.timing = timing;
    }
    
    /**
     * The comparison is strict: expiresAt 1000 with a cutoff of 1000 is still live.
     */
    public boolean isExpired(long cutoff) {
        return expiresAt < cutoff;
    }
}
