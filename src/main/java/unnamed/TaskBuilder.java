/*
 * Builds a Result of type T from a supplied CancelFlag.
 */
package unnamed;

public interface TaskBuilder<T> {
    Result<T> build(CancelFlag flag);
}
