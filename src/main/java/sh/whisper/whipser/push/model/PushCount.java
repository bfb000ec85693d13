package sh.whisper.whipser.push.model;

/**
 * Counts of the pushes that arrived since the user last looked: chat messages and activity
 * (replies and hearts). Held for the life of the process.
 */
public enum PushCount {
    MessageCount,
    ActivityCount;

    private int count;

    /**
     * Returns the count after adding one.
     */
    public synchronized int increment() {
        return ++count;
    }

    public synchronized int getCount() {
        return count;
    }

    public synchronized void clear() {
        count = 0;
    }
}
