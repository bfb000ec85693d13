/*
 * Record of one flag on a wid, with an int reason code and a synced flag that starts false.
 */
package sh.whisper.whipser.publish.model;

public class FlagPublication {
    public long _id;
    public String wid;
    public int reason;
    public boolean synced = false;
}
