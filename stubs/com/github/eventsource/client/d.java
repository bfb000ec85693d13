// Stands in for the eventsource client's message event (obfuscated name d): a = data, b = last event id.
package com.github.eventsource.client;

public class d {
    public final String a;
    public final String b;

    public d(String data, String lastEventId) {
        this.a = data;
        this.b = lastEventId;
    }
}
