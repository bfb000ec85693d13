/*
 * Executor task for start: it marks the client started, then connects.
 */
package sh.whisper.whipser.message.client;

import java.util.concurrent.Callable;

class StartTask
        implements Callable {
    final GossipClientImpl client;

    StartTask(GossipClientImpl client) {
        this.client = client;
    }

    @Override
    public Object call()
            throws InterruptedException {
        return startGossip();
    }

    public Void startGossip()
            throws InterruptedException {
        // The flag must be set before connect, which opens nothing while it is false.
        client.started = true;
        client.connect();
        return null;
    }
}
