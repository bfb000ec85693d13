/*
 * Holds a feed's id and feedType as two public mutable fields.
 */
package sh.whisper.whipser.publish.model;

public class Feed {
    public String id;
    public String feedType;
}
