// Stands in for the eventsource client's EventSource (obfuscated member names): a server-sent-events client over HttpURLConnection on its own thread.
package com.github.eventsource.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * a() connects (and reconnects after a dropped stream, waiting the retry time), b() closes, c() waits for the
 * reading thread to end, d() is the ready state. The device id goes out as the header "X-Device-Id".
 */
public class EventSource {
    public static final int CONNECTING = 0;
    public static final int OPEN = 1;
    public static final int CLOSED = 2;

    public interface OnReadyStateChangeListener {
        void onReadyStateChanged(int state);
    }

    private final String url;
    private final EventSourceHandler handler;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private OnReadyStateChangeListener readyStateListener;
    private volatile int readyState = CLOSED;
    private volatile boolean closed;
    private volatile HttpURLConnection connection;
    private Thread thread;
    private long retryMillis = 3000;
    private String lastEventId;

    public EventSource(String url, EventSourceHandler handler) {
        this.url = url;
        this.handler = handler;
    }

    /** Sets the device id sent with each connection. */
    public void a(String deviceId) {
        headers.put("X-Device-Id", deviceId);
    }

    /** Adds a request header. */
    public void a(String name, String value) {
        headers.put(name, value);
    }

    public void a(OnReadyStateChangeListener listener) {
        readyStateListener = listener;
    }

    /** Connects, unless already connecting or open. */
    public synchronized void a() {
        if (thread != null && thread.isAlive()) {
            return;
        }
        closed = false;
        thread = new Thread(this::run, "EventSource");
        thread.setDaemon(true);
        thread.start();
    }

    /** Closes the stream; no reconnect follows. */
    public void b() {
        closed = true;
        setReadyState(CLOSED);
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
        Thread t = thread;
        if (t != null) {
            t.interrupt();
        }
    }

    /** Waits until the reading thread has ended. */
    public void c() {
        Thread t = thread;
        if (t == null) {
            return;
        }
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int d() {
        return readyState;
    }

    private synchronized void setReadyState(int state) {
        if (readyState == state) {
            return;
        }
        readyState = state;
        if (readyStateListener != null) {
            readyStateListener.onReadyStateChanged(state);
        }
    }

    private void run() {
        boolean reconnect = true;
        while (reconnect && !closed) {
            setReadyState(CONNECTING);
            try {
                reconnect = readStream();
            } catch (IOException e) {
                if (!closed) {
                    handler.onError(e);
                }
            }
            reconnect = reconnect && !closed;
            setReadyState(CLOSED);
            handler.onClosed(reconnect);
            if (reconnect) {
                try {
                    Thread.sleep(retryMillis);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Reads one connection's stream; answers whether to reconnect after it. */
    private boolean readStream() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        connection = c;
        try {
            if (closed) {
                return false;
            }
            c.setRequestProperty("Accept", "text/event-stream");
            c.setRequestProperty("Cache-Control", "no-cache");
            if (lastEventId != null && !lastEventId.isEmpty()) {
                c.setRequestProperty("Last-Event-ID", lastEventId);
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                c.setRequestProperty(header.getKey(), header.getValue());
            }
            int status = c.getResponseCode();
            String type = c.getContentType();
            if (status != 200 || type == null || !type.startsWith("text/event-stream")) {
                // 204 asks the client to stop; other answers fail the connection; neither is retried.
                if (status != 204) {
                    handler.onError(new IOException("event stream answered " + status + " " + type));
                }
                return false;
            }
            setReadyState(OPEN);
            handler.onConnect();
            BufferedReader reader = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
            parse(reader);
            return true;
        } finally {
            c.disconnect();
            connection = null;
        }
    }

    /** Parses text/event-stream lines and dispatches each event at its blank line. */
    private void parse(BufferedReader reader) throws IOException {
        StringBuilder data = new StringBuilder();
        String event = "";
        String line = reader.readLine();
        if (line != null && line.startsWith("\uFEFF")) {
            line = line.substring(1);
        }
        for (; line != null && !closed; line = reader.readLine()) {
            if (line.isEmpty()) {
                if (data.length() > 0) {
                    data.setLength(data.length() - 1);
                    handler.onMessage(event.isEmpty() ? "message" : event, new d(data.toString(), lastEventId));
                }
                data.setLength(0);
                event = "";
                continue;
            }
            if (line.startsWith(":")) {
                continue;
            }
            int colon = line.indexOf(':');
            String field = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : line.substring(colon + 1);
            if (value.startsWith(" ")) {
                value = value.substring(1);
            }
            switch (field) {
                case "event":
                    event = value;
                    break;
                case "data":
                    data.append(value).append('\n');
                    break;
                case "id":
                    if (value.indexOf('\0') < 0) {
                        lastEventId = value;
                    }
                    break;
                case "retry":
                    if (value.matches("\\d+")) {
                        retryMillis = Long.parseLong(value);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
