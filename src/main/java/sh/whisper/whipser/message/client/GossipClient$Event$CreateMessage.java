/*
 * Gossip event for a newly created message, parsed from JSON using the key names in the
 * annotations.
 */
package sh.whisper.whipser.message.client;

import com.alibaba.fastjson.annotation.JSONField;

public class GossipClient$Event$CreateMessage
        extends GossipClient$Event {
    @JSONField(name = "conversation_id")
    public String conversationId;

    public String peer;

    public String body;

    @JSONField(name = "message_id")
    public String messageId;

    @JSONField(name = "message_type")
    public String messageType;

    /**
     * Nested object that holds the url, group and sticker fields.
     */
    public GossipClient$Event$CreateMessage$Meta meta;

    @Override
    public String toString() {
        return "CreateMessage{" +
                "conversationId='" + conversationId + '\'' +
                ", peer='" + peer + '\'' +
                ", body='" + body + '\'' +
                ", messageId='" + messageId + '\'' +
                ", meta=" + meta +
                '}';
    }
}
