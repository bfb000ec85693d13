package unnamed;

/**
 * The meta part of a {@link CacheEntry}.
 */
public final class CachedMeta {
}
