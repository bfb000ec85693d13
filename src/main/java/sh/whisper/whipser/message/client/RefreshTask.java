/*
 * Callable run on the UI thread that tells the application the gossip state changed; it yields
 * null.
 */
package sh.whisper.whipser.message.client;

import java.util.concurrent.Callable;

import sh.whisper.whipser.WApplication;

class RefreshTask
        implements Callable<Object> {
    final GossipClientImpl client;

    RefreshTask(GossipClientImpl client) {
        this.client = client;
    }

    @Override
    public Object call() {
        WApplication.getInstance().onGossipStateChanged();
        return null;
    }
}
