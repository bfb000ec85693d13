/*
 * A flag row for a wid and its type. The two-argument constructor stamps ts in epoch milliseconds,
 * while the empty one leaves ts at 0.
 */
package sh.whisper.whipser.feed.model;

/**
 * A whisper or reply the user flagged, kept so it stays hidden. Stamped with the time it was made.
 */
public class Flag {

    public Long _id;

    public String wid;

    public int type;

    public long ts;

    public Flag() {
    }

    public Flag(String wid, int type) {
        this.wid = wid;
        this.type = type;
        this.ts = System.currentTimeMillis();
    }
}
