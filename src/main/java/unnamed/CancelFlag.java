package unnamed;

/**
 * Default implementation of Cancelable
 */
public class CancelFlag implements Cancelable {
    /**
     * Volatile so a cancel on one thread is seen by threads that poll it.
     */
    private volatile boolean cancelled;

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Marks this flag as cancelled; the argument is not used. Use {@link #cancel()} if possible.
     * @return true if it was not cancelled before executing this function
     */
    public boolean setCancelled(boolean cancel) {
        // The read and write are separate steps, so two racing callers can both get true.
        boolean oldState = this.cancelled;
        this.cancelled = true;
        return !oldState;
    }

    @Override
    public boolean cancel() {
        return setCancelled(true);
    }
}
