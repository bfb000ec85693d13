package sh.whisper.whipser.message.client;

import unnamed.JsonKey;

/**
 * Event announcing that one message in a conversation was removed.
 */
public class GossipClient$Event$DeleteMessage
        extends GossipClient$Event {
    @JsonKey(name = "conversation_id")
    public String conversationId;

    @JsonKey(name = "message_id")
    public String messageId;
}
