/*
 * Parcelable snapshot of one chat's identity, peer and draft, so it can pass between Android
 * components. writeToParcel and CREATOR must read and write the fields in exactly the same order:
 * createdAt as epoch millis, masterWid, wid, peerId, peerNickname, peerGender, draft. A change to
 * one side needs the same change to the other.
 */
package sh.whisper.whipser.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import unnamed.StringUtils;

public class ChatModel implements Parcelable {
    public Date createdAt;
    public String masterWid;
    public String wid;

    public String peerId;
    public String peerNickname;
    public int peerGender;

    public String draft;

    public static final Parcelable.Creator<ChatModel> CREATOR = new Parcelable.Creator<ChatModel>() {
        public ChatModel createFromParcel(Parcel in) {
            ChatModel model = new ChatModel();
            model.createdAt = new Date(in.readLong());

            model.masterWid = in.readString();
            model.wid = in.readString();

            model.peerId = in.readString();
            model.peerNickname = in.readString();
            model.peerGender = in.readInt();

            model.draft = in.readString();
            return model;
        }

        public ChatModel[] newArray(int size) {
            return new ChatModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createdAt must be non-null when parceling, since getTime is called on it directly.
        dest.writeLong(createdAt.getTime());

        dest.writeString(masterWid);
        dest.writeString(wid);

        dest.writeString(peerId);
        dest.writeString(peerNickname);
        dest.writeInt(peerGender);

        dest.writeString(draft);
    }

    /**
     * True only when StringUtils finds masterWid non-empty and different from wid.
     */
    public boolean isForReply() {
        return !StringUtils.isEmpty(masterWid) && !StringUtils.isEqual(masterWid, wid);
    }
}
