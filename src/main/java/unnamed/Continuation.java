/*
 * The callback contract that Result uses to chain asynchronous steps.
 */
package unnamed;

/**
 * A step run once a {@link Result} completes; it receives that result and returns the value of
 * the next one.
 */
public interface Continuation<T, R> {
    R then(Result<T> result) throws Exception;
}
