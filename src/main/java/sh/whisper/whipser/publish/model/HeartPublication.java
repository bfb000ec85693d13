/*
 * Record of one heart state (hearted or not) on a wid, with a synced flag that starts false.
 */
package sh.whisper.whipser.publish.model;

public class HeartPublication {
    public long _id;
    public String wid;
    public boolean hearted;
    public boolean synced = false;
}
