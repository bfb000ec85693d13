package sh.whisper.whipser.message.client;

import unnamed.JsonKey;

/**
 * Event reporting a status change for one message.
 */
public class GossipClient$Event$UpdateStatus
        extends GossipClient$Event {
    @JsonKey("conversation_id")
    public String conversationId;

    @JsonKey("message_id")
    public String messageId;

    public int status;
}
