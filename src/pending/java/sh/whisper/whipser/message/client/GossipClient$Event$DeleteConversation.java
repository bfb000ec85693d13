package sh.whisper.whipser.message.client;

import unnamed.JsonKey;

/**
 * Event announcing that a conversation was removed.
 */
public class GossipClient$Event$DeleteConversation
        extends GossipClient$Event {
    @JsonKey("conversation_id")
    public String conversationId;
}
