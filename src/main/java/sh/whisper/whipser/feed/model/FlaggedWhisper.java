/*
 * A plain row of public fields: a Long _id for storage and the wid.
 */
package sh.whisper.whipser.feed.model;

/**
 * Row of a whisper that was flagged, by wid.
 */
public class FlaggedWhisper {

    public Long _id;

    public String wid;
}
