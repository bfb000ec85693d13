/*
 * Supplies a cache entry, either by default or for a given CachePolicy.
 */
package unnamed;

public interface EntryProvider {
    public CacheEntry getEntry();
    
    public CacheEntry getEntryForPolicy(CachePolicy policy);
}
