/*
 * Application object that sets up crash reporting, logging, analytics, the dependency graph and
 * the user, then tracks whether the app is in the foreground and tells registered listeners.
 * Foreground state comes from a count of started screens: the first start calls becomeForeground
 * and the last stop calls becomeBackground, which also register and unregister a screen on/off
 * receiver. onScreenOn and onScreenOff relay screen changes as the same signals. Startup order in
 * onCreate matters, because the injected fields, the analytics tracker and the service starter are
 * all set there.
 */
package sh.whisper.whipser;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.path.android.jobqueue.JobManager;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;
import com.xiaomi.mipush.sdk.Logger;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import sh.whisper.whipser.common.net.Connectivity;
import sh.whisper.whipser.common.service.location.LocationDelegator;
import sh.whisper.whipser.message.usecase.GossipReceiver;
import sh.whisper.whipser.publish.usecase.WhisperPublisher;
import sh.whisper.whipser.push.MiPushLogger;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.AnalyticsTracker;
import unnamed.CrashLogger;
import unnamed.CrashReporting;
import unnamed.EventLogger;
import unnamed.LoggingTransformer;
import unnamed.NetworkUtils;
import unnamed.Result;
import unnamed.ScreenSizeInit;

public class WApplication extends Application {

    /**
     * Set in the constructor and again in onCreate; the static getters read it, and getAnalytics
     * returns null until onCreate has created the tracker.
     */
    private static WApplication instance;
    private static AppStateListener defaultListener = new DefaultAppStateListener();

    /**
     * Null until inject(this) in onCreate; PublisherFlushTask reads publisher, and ServiceStarter
     * reads jobManager and gossipReceiver through this object.
     */
    @Inject JobManager jobManager;
    @Inject GossipReceiver gossipReceiver;
    @Inject WhisperPublisher publisher;
    @Inject LocationDelegator locationDelegator;

    private ServiceStarter serviceStarter;

    private AnalyticsTracker bus;

    private TextView statusView;

    /**
     * True while none of the app's screens is started.
     */
    private boolean background = true;

    /**
     * Number of started screens not yet stopped; a move between 0 and 1 switches the foreground
     * state.
     */
    private int startedActivities;

    BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    /**
     * Copy-on-write, so the notify loops iterate a snapshot and a listener can be added during a
     * notification without a ConcurrentModificationException; duplicates are kept, so a listener
     * added twice is called twice.
     */
    private CopyOnWriteArrayList<AppStateListener> listeners = new CopyOnWriteArrayList<AppStateListener>();

    /**
     * The instance is known from the start: a host may create manifest receivers, which inject
     * themselves, before onCreate.
     */
    public WApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        Locale.setDefault(Locale.CHINA);

        try {
            // Class.forName loads and initializes Toast on the thread running onCreate; if the
            // class is missing, the stack trace is printed and startup goes on.
            Class.forName("android.widget.Toast");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        super.onCreate();

        CrashReporting.init(this, new CrashLogger());

        Logger.setLogger(this, new MiPushLogger());

        EventLogger.setDebugMode(false);
        EventLogger.setLogEnabled(false);
        EventLogger.init(this);
        XiaomiUpdateAgent.setCheckUpdateOnlyWifi(true);

        // MTA analytics
        StatConfig.setDebugEnable(false);
        StatConfig.setAutoExceptionCaught(true);
        StatConfig.setStatSendStrategy(StatReportStrategy.BATCH);
        try {
            // The channel comes from the manifest meta-data, with "Unknown" as the fallback; a
            // start failure is only logged.
            StatService.startStatService(this, "YOUR_MTA_APP_KEY",
                    getMetaDataOrDefault("UMENG_CHANNEL", "Unknown"));
        } catch (MtaSDkException e) {
            unnamed.Logger.verboseWithError(WApplication.class.getName(), "mta exception", e);
        }

        ScreenSizeInit.initScreenSize(this);

        instance = this;

        // Must come before clearStalePublications, startGossip and ServiceStarter, which all read
        // injected fields.
        inject(this);

        UserLocator.getInstance().ensureUserSynced().continueWithTask(LoggingTransformer.forKey("WApplication.onCreate"));

        // Created after injection because its constructor injects its own fields from the same
        // graph; onUserChanged does nothing until it exists.
        serviceStarter = new ServiceStarter(this);

        // Made before the default listener is added, since that listener may read getAnalytics
        // when foreground is signalled.
        bus = new AnalyticsTracker();

        addListener(defaultListener);

        clearStalePublications();
        startGossip();
        onInit();

        observeUser();
    }

    /**
     * Runs initServices on every user change, so each change adds the service starter as a
     * listener once more and repeats its startup steps.
     */
    public void onUserChanged(User user) {
        if (serviceStarter != null) {
            serviceStarter.initServices(user);
        }
    }

    public void observeUser() {
        UserLocator.getInstance().createUserObservable().onSuccess(new UserChangeCallback(this));
    }

    private void clearStalePublications() {
        Result.call(new PublisherFlushTask(this))
                .continueWithTask(LoggingTransformer.forVoidKey("clearStalePublications"));
    }

    /**
     * Only for a stored user: gossip authenticates as the user, and asking for one would create
     * it before the guide has asked for the gender. A new user's gossip starts with the services
     * (onUserChanged).
     */
    private void startGossip() {
        if (UserLocator.getInstance().getUser() != null) {
            gossipReceiver.start();
        }
    }

    public static WApplication getInstance() {
        return instance;
    }

    public static AnalyticsTracker getAnalytics() {
        return instance.bus;
    }

    public static <T> T inject(T object) {
        return ObjectGraphHolder.getInstance().inject(object);
    }

    public void addListener(AppStateListener listener) {
        // A listener added while the app is in the foreground gets onForeground at once and then
        // joins the list; for example, ServiceStarter added from onUserChanged while a screen is
        // started begins gossip immediately.
        if (!this.isBackground()) {
            listener.onForeground();
        }

        listeners.add(listener);
    }

    private void notifyForeground() {
        for (AppStateListener listener : listeners) {
            listener.onForeground();
        }
    }

    private void notifyBackground() {
        for (AppStateListener listener : listeners) {
            listener.onBackground();
        }
    }

    public int getVersionCode() {
        return 1;
    }

    public boolean isBackground() {
        return background;
    }

    /**
     * The app comes to the foreground with its first started screen (BaseActivity.onStart) and
     * goes to the background when the last one stops; a screen change starts the next screen
     * before the last one stops.
     */
    public void onActivityStarted() {
        // Post-increment compares the old count: 0 to 1 goes to the foreground, while 1 to 2
        // changes nothing.
        if (startedActivities++ == 0) {
            becomeForeground();
        }
    }

    public void onActivityStopped() {
        // Pre-decrement compares the new count: A started (1), B started (2), A stopped (1) stays
        // in the foreground, and B stopped (0) goes to the background.
        if (--startedActivities == 0) {
            becomeBackground();
        }
    }

    /**
     * Requires becomeForeground to have run first, since unregistering a receiver that is not
     * registered throws.
     */
    public void becomeBackground() {
        unregisterScreenReceiver();

        background = true;
        notifyBackground();
    }

    public void becomeForeground() {
        // Listeners are told while background is still true, so a listener added through
        // addListener during this loop is not called at once, and the snapshot loop does not reach
        // it either.
        notifyForeground();

        background = false;
        registerScreenReceiver();
    }

    public void onInit() {

    }

    public void showDebugStatus() {
        NetworkInfo info = Connectivity.getNetworkInfo(getInstance());
        // Throws NullPointerException while statusView is unset; onGossipStateChanged checks it
        // first.
        statusView.setText(new StringBuilder()
                        .append("background: ").append(isBackground())
                        .append("\ngossip started: ").append(gossipReceiver.getClient().isStarted())
                        .append("\ngossip connected: ").append(gossipReceiver.getClient().isConnected())
                        .append("\ninternet connected: ").append(NetworkUtils.isConnected(info))
                        .toString()
        );
    }

    /**
     * Refreshes the debug status, when it is shown.
     */
    public void onGossipStateChanged() {
        if (statusView != null) {
            showDebugStatus();
        }
    }

    final void onScreenOn() {
        // Screen-on sends onForeground only while the app is in the foreground; onScreenOff sends
        // onBackground without checking, and neither method changes the background flag.
        if (!background) {
            notifyForeground();
        }
    }

    final void onScreenOff() {
        notifyBackground();
    }

    /**
     * The screen receiver is registered only between becomeForeground and becomeBackground.
     */
    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }

    private void unregisterScreenReceiver() {
        unregisterReceiver(screenReceiver);
    }

    public static LocationDelegator getLocationDelegator() {
        return getInstance().locationDelegator;
    }

    public String getMetaDataOrDefault(String key, String defaultValue) {
        String val;
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // getString returns null for a missing key, which keeps the default; a missing package
            // also keeps it.
            val = ai.metaData.getString(key);
            if (val != null) {
                defaultValue = val;
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            // just use default
        }
        return defaultValue;
    }
}
