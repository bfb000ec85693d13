/*
 * Executor task for stop: it marks the client stopped, then disconnects.
 */
package sh.whisper.whipser.message.client;

import java.util.concurrent.Callable;

class StopTask
        implements Callable {
    final GossipClientImpl client;

    StopTask(GossipClientImpl client) {
        this.client = client;
    }

    @Override
    public Object call() {
        return stopGossip();
    }

    public Void stopGossip() {
        // Cleared first, so a connect queued later opens nothing.
        client.started = false;
        client.disconnect();
        return null;
    }
}
