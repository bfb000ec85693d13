package unnamed;

/**
 * The timing part of a {@link CacheEntry}.
 */
public final class CachedTiming {
}
