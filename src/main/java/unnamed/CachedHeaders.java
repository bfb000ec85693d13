package unnamed;

/**
 * The headers part of a {@link CacheEntry}.
 */
public final class CachedHeaders {
}
