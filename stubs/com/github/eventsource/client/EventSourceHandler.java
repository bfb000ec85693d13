// Stands in for the eventsource client's EventSourceHandler: what the event source tells as it runs.
package com.github.eventsource.client;

public interface EventSourceHandler {
    void onConnect();

    void onMessage(String event, d message);

    void onError(Throwable t);

    void onClosed(boolean willReconnect);
}
