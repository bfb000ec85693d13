/*
 * Gossip event for a deleted message, identified by conversation id and message id.
 */
package sh.whisper.whipser.message.client;

import com.alibaba.fastjson.annotation.JSONField;

public class GossipClient$Event$DeleteMessage
        extends GossipClient$Event {
    @JSONField(name = "conversation_id")
    public String conversationId;

    @JSONField(name = "message_id")
    public String messageId;
}
