/*
 * Keeps static state shared by every instance: a bounded buffer of recent log lines and a user id.
 * logException writes both to the system log together with the throwable. log appends lines from
 * any thread, and logException takes a snapshot of them under the same lock. An installed instance
 * reports each uncaught exception first and then forwards it to the previous handler.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedList;

/**
 * Keeps what goes with a crash report, the user id and the latest log lines, and writes a report
 * to the system log for every exception it is given: caught ones, and uncaught ones once
 * {@link CrashReporting#init} has installed it.
 */
public class CrashLogger implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashLogger.class.getSimpleName();
    /**
     * Only the newest 32 lines are kept, so adding a 33rd line drops the oldest one.
     */
    private static final int MAX_LINES = 32;
    private static final LinkedList<String> lines = new LinkedList<String>();
    private static String userId;

    /** The handler that was in place before this one; it still gets every uncaught exception. */
    Thread.UncaughtExceptionHandler next;

    public static void setUserId(String id) {
        userId = id;
    }

    public static void log(String message) {
        synchronized (lines) {
            lines.addLast(message);
            if (lines.size() > MAX_LINES) {
                lines.removeFirst();
            }
        }
    }

    public static void logException(Throwable t) {
        String recent;
        synchronized (lines) {
            // The lines are joined inside the lock so that a concurrent log call cannot change the
            // list during iteration.
            recent = TextUtils.join("\n", lines);
        }
        Log.e(TAG, "user " + userId + ", recent log:\n" + recent, t);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        logException(e);
        // This is null when no handler was installed before, and then the report is the only
        // handling.
        if (next != null) {
            next.uncaughtException(thread, e);
        }
    }
}
