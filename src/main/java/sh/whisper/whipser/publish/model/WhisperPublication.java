/*
 * Plain mutable record of one whisper being published, holding its text, place, coordinates, image
 * choice and feeds, with step recording progress as one of the Step codes.
 */
package sh.whisper.whipser.publish.model;

import java.util.Date;
import java.util.List;

import sh.whisper.whipser.common.utils.cupboard.WJSONFieldConverter;
import sh.whisper.whipser.common.utils.cupboard.WColumn;

/**
 * One whisper being published, kept through its publishing steps; step holds a Step value.
 */
public class WhisperPublication {
    public Long _id;
    public String wid;
    public String masterWid;
    public String text;
    public String source;
    public Integer fontType;
    public String nickname;
    public String placeId;
    public String placeType;
    public int step;
    public Date createdAt;
    public Date publishedAt;
    public String imagePath;
    public String imageUrl;
    /**
     * Starts at -1 rather than 0, so an unset choice is told apart from a choice of index 0.
     */
    public Integer selectedImage = -1;
    public String selectedImageUrl;
    public String geoTitle;
    public String city;
    public String district;
    public Double latitude;
    public Double longitude;
    public String searchTerm;
    /**
     * The column annotation routes this list through WJSONFieldConverter instead of the default
     * column mapping.
     */
    @WColumn(converter = WJSONFieldConverter.class)
    public List<Feed> feeds;
    public String inReplyTo;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Publication{");
        sb.append("_id=").append(_id);
        sb.append(", wid='").append(wid).append('\'');
        sb.append(", text='").append(text).append('\'');
        sb.append(", step=").append(step);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", publishedAt=").append(publishedAt);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The codes are not contiguous (0, 2, 255), so a step of 1 matches none of them. Compare step
     * against these names.
     */
    public interface Step {
        int INIT    = 0;
        int ADDED   = 2;
        int DONE    = 255;
    }
}
