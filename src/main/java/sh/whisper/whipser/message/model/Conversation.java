/*
 * Conversation row filled from server JSON and from local storage. The constructor stamps
 * createdAt with the current time unless it is overwritten later. state starts as STATE_NORMAL and
 * favorite starts as false.
 */
package sh.whisper.whipser.message.model;

import java.util.Date;

import sh.whisper.whipser.common.utils.cupboard.WColumn;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Conversation row; JSONField names map the server fields.
 */
public class Conversation {
    public static final int STATE_BLOCKED = -1;
    public static final int STATE_NORMAL = 0;

    /**
     * Local row id; LinkConversationCallback copies it into a message's localCid.
     */
    public Long _id;

    public Date createdAt;

    public String wid;
    @JSONField(name = "master_wid")
    public String masterWid;

    @JSONField(name = "puid")
    public String peerId;
    @JSONField(name = "nickname")
    public String peerNickname;
    @JSONField(name = "gender")
    public int peerGender;

    @JSONField(name = "group_token")
    public String cid;

    @WColumn(join = true)
    public int unreadCount;

    public int state = STATE_NORMAL;

    public String draft;
    public Date draftUpdatedAt;

    public boolean favorite = false;

    public Conversation() {
        createdAt = new Date();
    }
}
