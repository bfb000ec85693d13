/*
 * Installs a CrashLogger as the process-wide default uncaught-exception handler and chains it to
 * whichever handler was there before.
 */
package unnamed;

import android.content.Context;

public class CrashReporting {

    /**
     * Makes the logger report uncaught exceptions, ahead of the handler already in place. A
     * second init keeps the logger installed first.
     */
    public static void init(Context context, CrashLogger logger) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof CrashLogger)) {
            // next is set before installing so the chained handler is in place before any
            // exception can reach the logger.
            logger.next = current;
            Thread.setDefaultUncaughtExceptionHandler(logger);
        }
    }
}
