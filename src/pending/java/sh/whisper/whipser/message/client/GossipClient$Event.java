package sh.whisper.whipser.message.client;

import java.util.Date;

import sh.whisper.whipser.WApplication;

import unnamed.GossipState;
import unnamed.JsonKey;

/**
 * Base of all gossip events; id is set from the event source, not from the JSON data.
 */
public class GossipClient$Event {
    public String id;

    public String type;

    @JsonKey("timestamp")
    public Date createdAt;

    /**
     * Records this event id in GossipState; if id was never set, null is what gets passed.
     */
    public void ack() {
        GossipState.ackEvent(WApplication.getInstance(), id);
    }
}
