/*
 * Gossip event for a deleted conversation, holding only its id.
 */
package sh.whisper.whipser.message.client;

import com.alibaba.fastjson.annotation.JSONField;

public class GossipClient$Event$DeleteConversation
        extends GossipClient$Event {
    @JSONField(name = "conversation_id")
    public String conversationId;
}
