/*
 * A row holding whether one wid is hearted and which type was hearted. The no-argument constructor
 * serves mappers, and the other fills every field except the id.
 */
package sh.whisper.whipser.feed.model;

/**
 * The heart state of one whisper or reply, by wid; heartType is the simple class name of the
 * hearted item.
 */
public class FavoriteWhisper {

    private Long _id;

    private String wid;

    private boolean liked;

    private String heartType;

    public FavoriteWhisper() {
    }

    public FavoriteWhisper(String wid, boolean liked, String heartType) {
        this.wid = wid;
        this.liked = liked;
        this.heartType = heartType;
    }

    public String getWid() {
        return wid;
    }

    public boolean isLiked() {
        return liked;
    }
}
