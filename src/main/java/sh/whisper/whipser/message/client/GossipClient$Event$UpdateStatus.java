/*
 * Gossip event that carries a new integer status for one message in a conversation.
 */
package sh.whisper.whipser.message.client;

import com.alibaba.fastjson.annotation.JSONField;

public class GossipClient$Event$UpdateStatus
        extends GossipClient$Event {
    @JSONField(name = "conversation_id")
    public String conversationId;

    @JSONField(name = "message_id")
    public String messageId;

    public int status;
}
