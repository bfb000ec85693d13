/*
 * Network-change hook that the gossip client registers in its constructor. On each change it
 * queues a connect or a disconnect task on the client's single-thread executor, so these run one
 * at a time in the order they were queued, along with start and stop.
 */
package sh.whisper.whipser.message.client;

import android.content.Context;
import android.net.NetworkInfo;

import sh.whisper.whipser.common.net.NetworkChangeListener;

import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.Result;

/**
 * Connects or disconnects the gossip client when the network changes.
 */
class ConnectivityChangeListener
        implements NetworkChangeListener {
    final GossipClientImpl client;

    ConnectivityChangeListener(GossipClientImpl client) {
        this.client = client;
    }

    @Override
    public void onNetworkChanged(Context context, NetworkInfo info, NetworkInfo oldInfo) {
        // Only the new network info is checked and oldInfo is ignored, so a switch between two
        // connected networks still queues a connect.
        if (NetworkUtils.isConnected(info)) {
            Logger.verbose("GossipClient", "connectivity listener is connected");
            // schedule a reconnect
            Result.call(new ConnectTask(this), client.executor);
        } else if (!NetworkUtils.isConnected(info)) {
            Logger.verbose("GossipClient", "connectivity listener is disconnected");
            Result.call(new DisconnectTask(this), client.executor);
        }
    }
}
