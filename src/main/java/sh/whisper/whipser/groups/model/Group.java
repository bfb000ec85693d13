/*
 * A group model filled by fastjson from id, feed_id, feed_type and display_name, and passed
 * between components as a Parcelable. Identity is the id alone, so equals and hashCode agree, and
 * a group used as a set entry or map key matches even when display names or feed ids differ.
 */
package sh.whisper.whipser.groups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A group, which the server calls a feed. Two groups are equal when their ids are.
 */
public class Group implements Parcelable {

    private String id;

    @JSONField(name = "feed_id")
    private String feedId;

    @JSONField(name = "feed_type")
    private String feedType;

    @JSONField(name = "display_name")
    private String displayName;

    public Group() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    /**
     * The feed id when the group has one, else its id.
     */
    public String getFeedIdOrId() {
        return feedId != null ? feedId : id;
    }

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Group group = (Group) o;
        // Two groups with null ids are equal; a null id and a non-null one are not.
        return id != null ? id.equals(group.id) : group.id == null;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, consistent with equals treating null ids as equal.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Reads the four strings in the order writeToParcel writes them; changing that order on one
     * side alone swaps fields.
     */
    private Group(Parcel in) {
        id = in.readString();
        feedId = in.readString();
        feedType = in.readString();
        displayName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, feedId, feedType, displayName must match the Parcel constructor.
        dest.writeString(id);
        dest.writeString(feedId);
        dest.writeString(feedType);
        dest.writeString(displayName);
    }

    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
