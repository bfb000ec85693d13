/*
 * On every ready-state change of the event source, queues a refresh of the gossip state on the UI
 * thread.
 */
package sh.whisper.whipser.message.client;

import com.github.eventsource.client.EventSource;

class ReadyStateListener
        implements EventSource.OnReadyStateChangeListener {
    final GossipClientImpl client;

    ReadyStateListener(GossipClientImpl client) {
        this.client = client;
    }

    @Override
    public void onReadyStateChanged(int state) {
        // whenever the state changes, schedule a refresh.
        client.scheduleRefresh();
    }
}
