/*
 * Event source callback for the gossip client: it parses each message through the client and
 * forwards it, and only logs connect, error and close.
 */
package sh.whisper.whipser.message.client;

import com.github.eventsource.client.EventSourceHandler;
import com.github.eventsource.client.d;

import unnamed.Logger;

class GossipEventHandler
        implements EventSourceHandler {
    final GossipClientImpl client;

    GossipEventHandler(GossipClientImpl client) {
        this.client = client;
    }

    @Override
    public void onConnect() {
        Logger.verbose(GossipClientImpl.class.getName(), "onConnect");
    }

    @Override
    public void onMessage(String rawEventType, d event) {
        if (client.listener != null) {
            // The parsed event may be null for an unknown type or bad JSON, and the listener
            // receives it as is.
            client.listener.onEvent(client.parseEvent(rawEventType, event));
        }
    }

    @Override
    public void onError(Throwable t) {
        Logger.verboseWithError(GossipClientImpl.class.getName(), "onError: ", t);
    }

    @Override
    public void onClosed(boolean willReconnect) {
        Logger.verbose(GossipClientImpl.class.getName(), "onClose");
    }
}
