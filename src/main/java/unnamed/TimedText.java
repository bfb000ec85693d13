/*
 * Pairs a text string with a long timestamp in public, mutable fields.
 */
package unnamed;

public class TimedText {
    public long timestamp;
    public String text;

    public TimedText(long timestamp, String text) {
        this.timestamp = timestamp;
        this.text = text;
    }
}
