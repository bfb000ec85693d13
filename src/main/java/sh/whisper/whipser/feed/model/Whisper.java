/*
 * Holds one whisper post and moves it three ways: fastjson fills it from server JSON, Cupboard
 * stores it in the database, and Parcelable passes it between Android components. The JSONField
 * annotations map keys such as replies, url, me2 and feeds onto fields with other names. The two
 * list fields carry a WColumn converter, liked carries Cupboard's Ignore annotation, and viewState
 * is marked ignored. writeToParcel and the private Parcel constructor must handle fields in the
 * same order, so a new field has to go at the same position in both. Identity rests on wid alone,
 * since equals and hashCode compare nothing else.
 */
package sh.whisper.whipser.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import nl.qbusict.cupboard.annotation.Ignore;

import sh.whisper.whipser.common.utils.cupboard.WJSONFieldConverter;
import sh.whisper.whipser.common.utils.cupboard.WColumn;
import sh.whisper.whipser.groups.model.Group;

import com.alibaba.fastjson.annotation.JSONField;

public class Whisper implements Parcelable, BaseWhisper, FeedItem {

    /**
     * Database row key, held as a boxed Long so it can be null until a row id is set; it is not
     * part of the parcel layout.
     */
    private Long _id;

    private String puid;

    private String wid;

    private String text;

    private int gender = 0;

    private String nickname;

    /**
     * Posting time in epoch milliseconds; getPostedAt and setPostedAt wrap it as a Date, and the
     * default 0 reads back as the epoch.
     */
    private long ts;

    @JSONField(name = "geo_title")
    private String geoTitle;

    @Ignore
    private boolean liked;

    @JSONField(name = "replies")
    private int repliesCount;

    @JSONField(name = "url")
    private String imageUrl;

    private String feedId;

    /**
     * Boxed so it can be absent; the parcel code uses writeValue and readValue for it, which carry
     * null through unchanged.
     */
    private Integer distance;

    private Double sort;

    private Date updatedAt;

    /**
     * Starts as an empty ArrayList so addReplyPreview and the Parcel constructor's readTypedList
     * always have a list to fill.
     */
    @WColumn(converter = WJSONFieldConverter.class)
    @JSONField(name = "reply_list")
    private List<Reply> replyPreviews = new ArrayList<Reply>();

    @JSONField(name = "shares")
    private int shareCount;

    @JSONField(name = "font_type")
    private int fontType;

    @JSONField(name = "me2")
    private int me2Count;

    @WColumn(converter = WJSONFieldConverter.class)
    @JSONField(name = "feeds")
    private List<Group> groups = new ArrayList<Group>();

    /**
     * Per-view state. writeToParcel writes the whole map with writeSerializable, so every value
     * put into it must be Serializable or writing the parcel fails.
     */
    @WColumn(ignored = true)
    private HashMap<String, Object> viewState = new HashMap<String, Object>();

    public Whisper() {

    }

    /**
     * Builds a stub that knows only its wid; text stays null, so isStub returns true until setText
     * is given a non-null value.
     */
    public Whisper(String whisperId) {
        wid = whisperId;
    }

    @Override
    public Double getSort() {
        return sort;
    }

    public void setSort(Double sort) {
        this.sort = sort;
    }

    @Override
    public String getWid() {
        return wid;
    }

    /**
     * fastjson uses this annotated setter for the JSON key wid.
     */
    @Override
    @JSONField(name = "wid")
    public void setWid(String wid) {
        this.wid = wid;
    }

    @Override
    public void setMe2Count(int me2Count) {
        this.me2Count = me2Count;
    }

    /**
     * Only a null text makes a stub, for example one built with Whisper(String); an empty string
     * does not.
     */
    public boolean isStub() {
        return text == null;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public int getFontType() {
        return fontType;
    }

    @Override
    public boolean isLiked() {
        return liked;
    }

    @Override
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    @Override
    public int getMe2Count() {
        return me2Count;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGeoTitle() {
        return geoTitle;
    }

    public void setGeoTitle(String geoTitle) {
        this.geoTitle = geoTitle;
    }

    /**
     * Builds a new Date on each call, so changing the returned object does not change ts.
     */
    public Date getPostedAt() {
        return new Date(ts);
    }

    /**
     * The date must not be null, because getTime is called on it directly.
     */
    public void setPostedAt(Date date) {
        ts = date.getTime();
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    public String getPuid() {
        return puid;
    }

    @Override
    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRepliesCount() {
        return repliesCount;
    }

    public void setRepliesCount(int repliesCount) {
        this.repliesCount = repliesCount;
    }

    /**
     * Appends to the current list object, which is the same one getReplyPreviews hands out.
     */
    public void addReplyPreview(Reply reply) {
        replyPreviews.add(reply);
    }

    public List<Reply> getReplyPreviews() {
        return replyPreviews;
    }

    public void setReplyPreviews(List<Reply> replyPreviews) {
        this.replyPreviews = replyPreviews;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(final Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Unboxes _id, so call it only after an id has been set; a null _id throws
     * NullPointerException here.
     */
    public long getId() {
        return _id;
    }

    public void setId(long id) {
        _id = id;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public List<Group> getGroups() {
        return groups;
    }

    /**
     * Hashes wid only, to stay consistent with equals; a whisper with no wid hashes to 0.
     */
    @Override
    public int hashCode() {
        return getWid() != null ? getWid().hashCode() : 0;
    }

    public HashMap<String, Object> getViewState() {
        return viewState;
    }

    @Override
    public String toString() {
        // Prints only _id, wid and puid, for example Whisper{_id=5, wid='abc', puid='u1'}; text
        // and the counts are left out.
        final StringBuilder sb = new StringBuilder("Whisper{");
        sb.append("_id=").append(_id);
        sb.append(", wid='").append(getWid()).append('\'');
        sb.append(", puid='").append(puid).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass rather than instanceof, so an instance of a subclass never equals
        // a plain Whisper.
        if (o == null || getClass() != o.getClass()) return false;

        Whisper whisper = (Whisper) o;

        // Equal wids, or two null wids, make the objects equal whatever their text or counts, so a
        // stub equals the full whisper that has the same wid.
        if (getWid() != null ? !getWid().equals(whisper.getWid()) : whisper.getWid() != null) return false;

        return true;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a single mismatch would
     * shift every read after it.
     */
    private Whisper(Parcel in) {
        puid = in.readString();
        text = in.readString();
        gender = in.readInt();
        nickname = in.readString();
        ts = in.readLong();
        // -1 is the marker writeToParcel uses for a null updatedAt.
        long updatedAtMs = in.readLong();
        updatedAt = updatedAtMs == -1 ? null : new Date(updatedAtMs);
        geoTitle = in.readString();
        imageUrl = in.readString();
        liked = in.readByte() != 0;
        repliesCount = in.readInt();
        shareCount = in.readInt();
        feedId = in.readString();
        // Unchecked cast of whatever map writeToParcel serialized.
        viewState = (HashMap<String, Object>) in.readSerializable();
        // Field initializers have already run, so replyPreviews and groups are empty ArrayLists
        // that readTypedList fills using Reply.CREATOR and Group.CREATOR.
        in.readTypedList(replyPreviews, Reply.CREATOR);
        in.readTypedList(groups, Group.CREATOR);
        fontType = in.readInt();
        distance = (Integer) in.readValue(Integer.class.getClassLoader());
        sort = (Double) in.readValue(Double.class.getClassLoader());
        me2Count = in.readInt();
        wid = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads back; _id is not written.
        dest.writeString(puid);
        dest.writeString(text);
        dest.writeInt(gender);
        dest.writeString(nickname);
        dest.writeLong(ts);
        // A null updatedAt is written as -1, which the constructor turns back into null.
        dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1);
        dest.writeString(geoTitle);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeInt(repliesCount);
        dest.writeInt(shareCount);
        dest.writeString(feedId);
        dest.writeSerializable(viewState);
        dest.writeTypedList(replyPreviews);
        dest.writeTypedList(groups);
        dest.writeInt(fontType);
        dest.writeValue(distance);
        dest.writeValue(sort);
        dest.writeInt(me2Count);
        dest.writeString(wid);
    }

    /**
     * Android looks up this static field by name to rebuild Whisper objects from a Parcel;
     * createFromParcel hands the work to the private constructor.
     */
    public static final Parcelable.Creator<Whisper> CREATOR = new Parcelable.Creator<Whisper>() {
        public Whisper createFromParcel(Parcel in) {
            return new Whisper(in);
        }

        public Whisper[] newArray(int size) {
            return new Whisper[size];
        }
    };
}
