package unnamed;

/**
 * Cache settings; {@link Defaults} holds the shared instance.
 */
final class CacheSettings {
}
