/*
 * Callable queued on the gossip client's executor when the network drops; it makes the client
 * disconnect and yields null.
 */
package sh.whisper.whipser.message.client;

import java.util.concurrent.Callable;

class DisconnectTask
        implements Callable {
    final ConnectivityChangeListener owner;

    DisconnectTask(ConnectivityChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return disconnectGossip();
    }

    public Void disconnectGossip() {
        owner.client.disconnect();
        return null;
    }
}
