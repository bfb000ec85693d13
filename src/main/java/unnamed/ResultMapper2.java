/*
 * Contract for decoding a CacheEntry into a value of type T.
 */
package unnamed;

public interface ResultMapper2<T> {
    public T decode(CacheEntry entry);
}
