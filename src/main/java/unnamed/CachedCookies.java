package unnamed;

/**
 * The cookies part of a {@link CacheEntry}.
 */
public final class CachedCookies {
}
