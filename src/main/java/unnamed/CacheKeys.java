/*
 * Holds defaultTag, a shared constant whose value is null.
 */
package unnamed;

public class CacheKeys {
    public static final String defaultTag = null;
}
