/*
 * Lets hearting code read and update the id, author puid, liked flag and heart count in the same
 * way on whispers and replies.
 */
package sh.whisper.whipser.feed.model;

/**
 * What whispers and replies share: an id, an author and a heart state with its count.
 */
public interface BaseWhisper {

    String getWid();

    void setWid(String wid);

    String getPuid();

    void setPuid(String puid);

    boolean isLiked();

    void setLiked(boolean liked);

    int getMe2Count();

    void setMe2Count(int me2Count);
}
