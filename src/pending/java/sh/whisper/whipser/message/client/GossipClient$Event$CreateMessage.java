package sh.whisper.whipser.message.client;

import unnamed.JsonKey;

/**
 * Event carrying a newly created message, with its type and optional meta.
 */
public class GossipClient$Event$CreateMessage
        extends GossipClient$Event {
    @JsonKey("conversation_id")
    public String conversationId;

    public String peer;

    public String body;

    @JsonKey("message_id")
    public String messageId;

    @JsonKey("message_type")
    public String messageType;

    public GossipClient$Event$CreateMessage$Meta meta;

    @Override
    public String toString() {
        // messageType is not included in this string.
        return "CreateMessage{" +
                "conversationId='" + conversationId + '\'' +
                ", peer='" + peer + '\'' +
                ", body='" + body + '\'' +
                ", messageId='" + messageId + '\'' +
                ", meta=" + meta +
                '}';
    }
}
