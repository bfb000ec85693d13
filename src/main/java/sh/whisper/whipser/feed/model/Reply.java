/*
 * A reply model shared by JSON parsing, cupboard storage and Parcel passing. Fastjson maps the
 * snake-case keys onto the annotated fields, and the cupboard mapper stores every field except the
 * two marked Ignore. The Parcel constructor and writeToParcel move every field, those two
 * included, in one fixed order. getPostedAt derives a Date from ts, and the BaseWhisper methods
 * expose the id, author and heart state to shared hearting code.
 */
package sh.whisper.whipser.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import nl.qbusict.cupboard.annotation.Ignore;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One reply to a whisper (its master). Stored by wid and masterWid; the ordinal is its one-based
 * place among the replies, and a reply to a reply keeps the ordinal and text of the one it answers.
 */
public class Reply implements Parcelable, BaseWhisper {

    /**
     * The row id of the cupboard mapper, boxed so it can stay null until the reply has a row.
     */
    private Long _id;

    private String wid;

    /**
     * The wid of the whisper this reply belongs to, read from master_wid.
     */
    @JSONField(name = "master_wid")
    private String masterWid;

    private String puid;

    private String text;

    /**
     * Stays 0 when the JSON carries no gender.
     */
    private int gender = 0;

    private String nickname;

    private String avatar;

    /**
     * Milliseconds since the epoch, since getPostedAt passes it straight to Date.
     */
    private long ts;

    @JSONField(name = "geo_title")
    private String geoTitle;

    @JSONField(name = "me2")
    private int me2Count;

    /**
     * Boxed, so a reply without an ordinal keeps null; for that reason it is parcelled with
     * writeValue.
     */
    private Integer ordinal;

    /**
     * These three describe the reply being answered; inReplyToOrdinal is boxed and can be null.
     */
    @JSONField(name = "in_reply_to")
    private String inReplyTo;

    @JSONField(name = "in_reply_to_ordinal")
    private Integer inReplyToOrdinal;

    @JSONField(name = "in_reply_to_text")
    private String inReplyToText;

    /**
     * Set on the previews of a whisper from the whisper's puid; not stored.
     */
    @Ignore
    private String whisperOwnerPuid;

    /**
     * Not stored by the cupboard mapper, but written to and read from a Parcel.
     */
    @Ignore
    private boolean liked;

    public Reply() {
    }

    @Override
    public String getWid() {
        return wid;
    }

    @Override
    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getMasterWid() {
        return masterWid;
    }

    public void setMasterWid(String masterWid) {
        this.masterWid = masterWid;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * A new Date from ts on each call.
     */
    public Date getPostedAt() {
        return new Date(ts);
    }

    public String getGeoTitle() {
        return geoTitle;
    }

    public void setGeoTitle(String geoTitle) {
        this.geoTitle = geoTitle;
    }

    @Override
    public int getMe2Count() {
        return me2Count;
    }

    @Override
    public void setMe2Count(int me2Count) {
        this.me2Count = me2Count;
    }

    public Integer getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(Integer ordinal) {
        this.ordinal = ordinal;
    }

    public String getInReplyTo() {
        return inReplyTo;
    }

    public void setInReplyTo(String inReplyTo) {
        this.inReplyTo = inReplyTo;
    }

    public Integer getInReplyToOrdinal() {
        return inReplyToOrdinal;
    }

    public void setInReplyToOrdinal(Integer inReplyToOrdinal) {
        this.inReplyToOrdinal = inReplyToOrdinal;
    }

    public String getInReplyToText() {
        return inReplyToText;
    }

    public void setInReplyToText(String inReplyToText) {
        this.inReplyToText = inReplyToText;
    }

    public String getWhisperOwnerPuid() {
        return whisperOwnerPuid;
    }

    public void setWhisperOwnerPuid(String whisperOwnerPuid) {
        this.whisperOwnerPuid = whisperOwnerPuid;
    }

    @Override
    public boolean isLiked() {
        return liked;
    }

    @Override
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Reads fields in the order writeToParcel writes them; readValue keeps the null Integers.
     */
    private Reply(Parcel in) {
        // _id also goes through readValue, so a reply without a row id comes back with null.
        _id = (Long) in.readValue(Long.class.getClassLoader());
        wid = in.readString();
        masterWid = in.readString();
        puid = in.readString();
        text = in.readString();
        gender = in.readInt();
        nickname = in.readString();
        avatar = in.readString();
        ts = in.readLong();
        geoTitle = in.readString();
        me2Count = in.readInt();
        ordinal = (Integer) in.readValue(Integer.class.getClassLoader());
        inReplyTo = in.readString();
        inReplyToOrdinal = (Integer) in.readValue(Integer.class.getClassLoader());
        inReplyToText = in.readString();
        whisperOwnerPuid = in.readString();
        // One byte, where any nonzero value reads as true, matching the 1 or 0 that writeToParcel
        // writes.
        liked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field; a field added to one
        // side only shifts every later read.
        dest.writeValue(_id);
        dest.writeString(wid);
        dest.writeString(masterWid);
        dest.writeString(puid);
        dest.writeString(text);
        dest.writeInt(gender);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeLong(ts);
        dest.writeString(geoTitle);
        dest.writeInt(me2Count);
        // writeValue tags the value's type, so a null ordinal goes across as null rather than 0.
        dest.writeValue(ordinal);
        dest.writeString(inReplyTo);
        dest.writeValue(inReplyToOrdinal);
        dest.writeString(inReplyToText);
        dest.writeString(whisperOwnerPuid);
        // liked is written even though the cupboard mapper ignores it, so the heart state survives
        // a Parcel trip.
        dest.writeByte((byte) (liked ? 1 : 0));
    }

    public static final Parcelable.Creator<Reply> CREATOR = new Parcelable.Creator<Reply>() {
        // Parcel readers use this to rebuild a Reply through the private constructor.
        public Reply createFromParcel(Parcel in) {
            return new Reply(in);
        }

        public Reply[] newArray(int size) {
            return new Reply[size];
        }
    };
}
