/*
 * Gossip event for a newly created conversation, holding its id from "conversation_id" and the
 * peer.
 */
package sh.whisper.whipser.message.client;

import com.alibaba.fastjson.annotation.JSONField;

public class GossipClient$Event$CreateConversation
        extends GossipClient$Event {
    @JSONField(name = "conversation_id")
    public String conversationId;

    public String peer;
}
