package unnamed;

/**
 * The body part of a {@link CacheEntry}.
 */
public final class CachedBody {
}
