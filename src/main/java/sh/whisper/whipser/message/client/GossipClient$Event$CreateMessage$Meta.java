/*
 * Extra fields carried by a created-message event, filled from the JSON keys named in the
 * annotations.
 */
package sh.whisper.whipser.message.client;

import com.alibaba.fastjson.annotation.JSONField;

public class GossipClient$Event$CreateMessage$Meta {
    /**
     * The JSON key is "url" but the field is named uri.
     */
    @JSONField(name = "url")
    public String uri;
    @JSONField(name = "group_id")
    public String groupId;
    @JSONField(name = "sticker_id")
    public String stickerId;
    @JSONField(name = "sticker_name")
    public String stickerName;

    @Override
    public String toString() {
        return "Meta{" +
                "uri='" + uri + '\'' +
                ", groupId='" + groupId + '\'' +
                ", stickerId='" + stickerId + '\'' +
                '}';
    }
}
