/*
 * Receiver for gossip events; its argument may be null when an event could not be parsed.
 */
package sh.whisper.whipser.message.client;

public interface GossipEventListener {
    void onEvent(GossipClient$Event event);
}
