package sh.whisper.whipser.message.client;

import unnamed.JsonKey;

/**
 * Event announcing a new conversation; the JSON key conversation_id maps to conversationId.
 */
public class GossipClient$Event$CreateConversation
        extends GossipClient$Event {
    @JsonKey("conversation_id")
    public String conversationId;

    public String peer;
}
