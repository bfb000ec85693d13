package unnamed;

public interface TaskBuilder<T> {
    /**
     * Builds a task that observes the given flag.
     */
    Task<T> build(CancelFlag flag);
}
