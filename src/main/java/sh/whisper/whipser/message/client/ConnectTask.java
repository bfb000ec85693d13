/*
 * Callable queued on the gossip client's single-thread executor when the network comes up; it
 * makes the owning listener's client connect and yields null.
 */
package sh.whisper.whipser.message.client;

import java.util.concurrent.Callable;

class ConnectTask
        implements Callable {
    final ConnectivityChangeListener owner;

    ConnectTask(ConnectivityChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public Object call()
            throws InterruptedException {
        return connectGossip();
    }

    public Void connectGossip()
            throws InterruptedException {
        owner.client.connect();
        return null;
    }
}
