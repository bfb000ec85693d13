/*
 * Tracks usage with static methods. Session and page timings sit in static fields and are measured
 * with SystemClock.elapsedRealtime, so changes to the wall clock do not affect them. Every event
 * becomes one line in the system log under tag. init should run first so that lines carry the
 * package-based tag. onResume must come before onPause for the session duration to hold, and
 * onPageStart must come before onPageEnd with the same name.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Records usage on this device: sessions, page views with their durations, and named events,
 * written to the system log while logging is enabled.
 */
public class EventLogger {
    private static String tag = EventLogger.class.getSimpleName();
    private static boolean debugMode;
    private static boolean logEnabled = true;
    /**
     * Only one session start is kept, so a second onResume without a pause in between restarts the
     * timer.
     */
    private static long sessionStart;
    /**
     * Keyed by page name, so starting the same page twice keeps only the later start time.
     */
    private static final Map<String, Long> pageStarts = new HashMap<String, Long>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context) {
        tag = context.getPackageName() + ".events";
    }

    public static void onResume(Context context) {
        sessionStart = SystemClock.elapsedRealtime();
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName() + " after " + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
    }

    public static void onPageStart(String pageName) {
        synchronized (pageStarts) {
            pageStarts.put(pageName, SystemClock.elapsedRealtime());
        }
        log("page " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Long start;
        synchronized (pageStarts) {
            // remove both reads and clears the start, so a duration is logged at most once for
            // each start.
            start = pageStarts.remove(pageName);
        }
        // An end without a matching start, or a second end, logs nothing.
        if (start != null) {
            log("page " + pageName + " shown " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static void onEvent(Context context, String eventName) {
        log("event " + eventName);
    }

    public static void onEventWithParams(Context context, String eventName, Map<String, String> params) {
        log("event " + eventName + " " + params);
    }

    public static void onEventValue(Context context, String eventName, Map<String, String> params, int value) {
        log("event " + eventName + " " + params + " value " + value);
    }

    private static void log(String message) {
        if (logEnabled) {
            // Debug mode only changes the log priority, DEBUG instead of INFO, while disabling
            // logging drops messages entirely.
            Log.println(debugMode ? Log.DEBUG : Log.INFO, tag, message);
        }
    }
}
