package unnamed;

/**
 * Work that can be called off; both calls may come from any thread.
 */
public interface Cancelable {
    boolean isCancelled();

    /**
     * @return true if this call cancelled it, false if it was cancelled already
     */
    boolean cancel();
}
