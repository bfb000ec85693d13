// Stands in for Tencent MTA analytics' StatService: records sessions, pages, events and errors in memory.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatService {
    private static final List<String> events = new CopyOnWriteArrayList<String>();

    /** What was recorded, one line each: kind, name and, for key-value events, the properties. */
    public static List<String> events() {
        return Collections.unmodifiableList(events);
    }

    private static void record(String kind, String name, Properties properties) {
        String event = kind + " " + name + (properties == null ? "" : " " + properties);
        // Kept only in memory; MTA itself sends events to its servers, per the send strategy,
        // which here only shows in the debug log.
        events.add(event);
        if (StatConfig.debugEnable) {
            Log.d("StatService", event + " (" + StatConfig.sendStrategy + ")");
        }
    }

    public static void startStatService(Context context, String appKey, String channel) throws MtaSDkException {
        if (appKey == null || appKey.isEmpty()) {
            throw new MtaSDkException("no app key");
        }
        record("start", context.getPackageName(), null);
        if (StatConfig.autoExceptionCaught) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                record("crash", String.valueOf(e), null);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            });
        }
    }

    public static void trackCustomEvent(Context context, String eventId) {
        record("event", eventId, null);
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        record("kv", eventId, properties);
    }

    public static void trackCustomKVTimeIntervalEvent(Context context, int seconds, String eventId, Properties properties) {
        record("timed" + seconds, eventId, properties);
    }

    public static void onResume(Context context) {
        record("resume", context.getClass().getName(), null);
    }

    public static void onPause(Context context) {
        record("pause", context.getClass().getName(), null);
    }

    public static void trackBeginPage(Context context, String pageName) {
        record("page_begin", pageName, null);
    }

    public static void trackEndPage(Context context, String pageName) {
        record("page_end", pageName, null);
    }

    public static void reportException(Context context, Throwable t) {
        record("error", String.valueOf(t), null);
    }
}
