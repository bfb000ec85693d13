package sh.whisper.whipser.message.client;

import java.util.Date;

import sh.whisper.whipser.WApplication;

import unnamed.GossipPrefs;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Base of all gossip events; id is set from the event source, not from the JSON data.
 */
public class GossipClient$Event {
    public String id;

    public String type;

    @JSONField(name = "timestamp")
    public Date createdAt;

    /**
     * Records this event id as the last one seen; if id was never set, null is what gets passed.
     */
    public void ack() {
        GossipPrefs.setLastSeenEvent(WApplication.getInstance(), id);
    }
}
