/*
 * Pairs a Throwable with a long timestamp in public, mutable fields.
 */
package unnamed;

public class TimedError{
    public long timestamp;
    public Throwable error;

    public TimedError(long timestamp, Throwable error) {
        this.timestamp = timestamp;
        this.error = error;
    }
}
