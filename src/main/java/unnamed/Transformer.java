package unnamed;

/**
 * A transformer to apply to items in lists.
 *
 */
public interface Transformer<T, R> {
    /**
     * Implementation of method to be applied to all items when iterating the collection.
     * @param input - input item for transformation.
     * @return the appropriate object to replace in the collection.
     */
    public R apply(T input);
}
