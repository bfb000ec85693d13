package unnamed;

/**
 * The request a cached entry was fetched for.
 */
public interface RequestInfo {
}
