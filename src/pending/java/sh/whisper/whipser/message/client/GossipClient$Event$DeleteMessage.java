package sh.whisper.whipser.message.client;

import unnamed.JsonKey;

/**
 * Event announcing that one message in a conversation was removed.
 */
public class GossipClient$Event$DeleteMessage
        extends GossipClient$Event {
    @JsonKey("conversation_id")
    public String conversationId;

    @JsonKey("message_id")
    public String messageId;
}
