package unnamed;

/**
 * The status part of a {@link CacheEntry}.
 */
public final class CachedStatus {
}
