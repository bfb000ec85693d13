package sh.whisper.whipser.message.client;

import unnamed.JsonKey;

/**
 * Extra data carried by a non-text message; the JSON key url is read into uri.
 */
public class GossipClient$Event$CreateMessage$Meta {
    @JsonKey("url")
    public String uri;
    @JsonKey("group_id")
    public String groupId;
    @JsonKey("sticker_id")
    public String stickerId;
    @JsonKey("sticker_name")
    public String stickerName;

    @Override
    public String toString() {
        // stickerName is not included in this string.
        return "Meta{" +
                "uri='" + uri + '\'' +
                ", groupId='" + groupId + '\'' +
                ", stickerId='" + stickerId + '\'' +
                '}';
    }
}
