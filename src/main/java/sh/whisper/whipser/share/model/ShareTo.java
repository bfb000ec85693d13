/*
 * Lists the places a share can go, plus saving to the gallery.
 */
package sh.whisper.whipser.share.model;

public enum ShareTo {
    SHARE_TO_WECHAT_FRIEND,

    SHARE_TO_WECHAT_FRIENDS_ZONE,

    SHARE_TO_SINA,

    SHARE_TO_QQ_FRIEND,

    SHARE_TO_QQ_FRIEND_ZONE,

    SAVE_TO_GALLERY,

}
