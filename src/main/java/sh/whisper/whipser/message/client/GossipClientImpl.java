/*
 * Keeps an event source connection to the gossip service while the client is started and the
 * network is up, and hands each received event, parsed into a typed object, to one listener.
 * start, stop and the connectivity listener registered in the constructor all queue tasks on a
 * private single-thread executor, so connects and disconnects run one at a time in order. Every
 * connect, disconnect and ready-state change queues a refresh on the UI thread.
 */
package sh.whisper.whipser.message.client;

import android.net.NetworkInfo;
import android.util.Base64;

import com.github.eventsource.client.EventSource;
import com.github.eventsource.client.EventSourceHandler;
import com.github.eventsource.client.d;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.net.Connectivity;
import sh.whisper.whipser.common.net.NetworkChangeListener;
import sh.whisper.whipser.user.model.GossipAuth;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.GossipBuilderFactories;
import unnamed.GossipPrefs;
import com.alibaba.fastjson.JSONObject;
import unnamed.LoggingTransformer;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.RequestFactory;
import unnamed.Result;
import com.alibaba.fastjson.JSONException;

/**
 * Gossip client that receives conversation and message events over an event source connection.
 */
public class GossipClientImpl
        implements GossipClient {
    /**
     * Receives every parsed event, which may be null; the event handler calls it only when this
     * field is non-null.
     */
    GossipEventListener listener;
    /**
     * A single thread serialises the start, stop, connect and disconnect tasks, so the started
     * flag and eventSource are changed by one task at a time.
     */
    Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Set by StartTask and cleared by StopTask; connect opens nothing while it is false.
     */
    boolean started = false;
    /**
     * Created lazily by connect and set back to null by disconnect, so the next connect builds a
     * fresh one.
     */
    private EventSource eventSource;
    private NetworkChangeListener connectivityListener = new ConnectivityChangeListener(this);
    private EventSourceHandler eventSourceHandler = new GossipEventHandler(this);

    /**
     * Registering here means network changes can queue connects before start is called, but those
     * do nothing until started is true.
     */
    public GossipClientImpl(GossipEventListener listener) {
        this.listener = listener;
        Connectivity.addListener(connectivityListener);
    }

    private String getDeviceId() {
        return GossipPrefs.getDeviceId(WApplication.getInstance());
    }

    /**
     * Blocks the executor thread until the user locator returns the gossip credentials, and throws
     * a RuntimeException if that lookup faults.
     */
    private String buildAuthHeader()
            throws InterruptedException {

        Result<GossipAuth> result = UserLocator.getInstance()
                .getGossipAuth();
        result.waitForCompletion();
        if (result.isFaulted()) {
            throw new RuntimeException("Unable to authenticate with gossip");
        }
        GossipAuth auth = result.getResult();

        String users = auth.gossip_key;
        String password = auth.gossip_secret;
        // Builds a Basic credential from key:secret, Base64-encoded with NO_WRAP so no newline
        // ends up in the header value.
        return "Basic " + Base64.encodeToString(String.format("%s:%s", users, password)
                .getBytes(), Base64.NO_WRAP);
    }

    @Override
    public void start() {
        // The task's result goes to a logging transformer under a fixed key, so a failure such as
        // the auth exception is only logged.
        Result.call(new StartTask(this), executor)
                .continueWithTask(LoggingTransformer.forKey("NettyGossipClientImpl.start"));
    }

    @Override
    public void stop() {
        Result.call(new StopTask(this), executor);
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public boolean isConnected() {
        // True only when an event source exists and its d() state equals 1.
        return eventSource != null && eventSource.d() == 1;
    }

    final void scheduleRefresh() {
        // Runs on the UI thread because it calls back into the application.
        Result.call(new RefreshTask(this), Result.UI_THREAD_EXECUTOR);
    }

    final void connect()
            throws InterruptedException {
        NetworkInfo info = Connectivity.getNetworkInfo(WApplication.getInstance());
        // Both conditions must hold; otherwise the event source is left as it is and only a
        // refresh is queued.
        if (started && NetworkUtils.isConnected(info)) {
            // Device id, Authorization header and ready-state listener are attached only when the
            // event source is first built; later connects reuse them.
            if (eventSource == null) {
                String authHeader = buildAuthHeader();
                eventSource = new EventSource(RequestFactory.create(GossipBuilderFactories.eventsFactory)
                        .buildUrl().toString(), eventSourceHandler);
                eventSource.a(getDeviceId());
                eventSource.a("Authorization", authHeader);
                eventSource.a(new ReadyStateListener(this));
            }
            eventSource.a();
        }
        // Queued on every path, even when nothing was opened, so the application always re-reads
        // the state.
        scheduleRefresh();
    }

    final void disconnect() {
        if (eventSource != null) {
            eventSource.b();
            eventSource.c();
            // Dropping the reference makes the next connect fetch auth again and rebuild the event
            // source.
            eventSource = null;
        }
        scheduleRefresh();
    }

    /**
     * Parses the event data into the event class for its wire type.
     *
     * @param rawEventType wire name of the event type
     * @param event received event
     * @return the parsed event, or null for an unknown type or unparsable data
     */
    final GossipClient$Event parseEvent(String rawEventType, d event) {
        // The event's a field is the JSON text, and its b field becomes the event id.
        String data = event.a;
        // An unknown or null type name maps to null, which skips parsing and returns null.
        GossipEventType eventType = GossipEventType.fromWireName(rawEventType);
        GossipClient$Event e = null;
        if (eventType != null) {
            try {
                switch (eventType) {
                    case CreatedConversation:
                        e = JSONObject.parseObject(data, GossipClient$Event$CreateConversation.class);
                        break;
                    case DeletedConversation:
                        e = JSONObject.parseObject(data, GossipClient$Event$DeleteConversation.class);
                        break;
                    case DeletedMessage:
                        e = JSONObject.parseObject(data, GossipClient$Event$DeleteMessage.class);
                        break;
                    case CreatedMessage:
                        e = JSONObject.parseObject(data, GossipClient$Event$CreateMessage.class);
                        break;
                    case UpdatedStatus:
                        e = JSONObject.parseObject(data, GossipClient$Event$UpdateStatus.class);
                        break;
                }
                // Runs after every case, since the switch covers each enum constant.
                e.id = event.b;
            } catch (JSONException ex) {
                // Malformed JSON is only logged, and e stays null.
                Logger.verboseWithError(GossipClientImpl.class.getSimpleName(), "oops", ex);
            }
        }
        return e;
    }
}
