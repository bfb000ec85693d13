/*
 * Logging entry points used across the package. Every method body here is empty, so calls produce
 * no output, though callers still build their message strings before calling.
 */
package unnamed;

public class Logger {

    public static void verbose(String loggerName, String message) {
    }

    public static void verboseWithError(String loggerName, String message, Throwable t) {
    }

    public static void debug(String loggerName, String message) {
    }

    public static void info(String loggerName, String message) {
    }

    public static void debugWithError(String loggerName, String message, Throwable t) {
    }

    public static void warning(String loggerName, String message) {
    }

    public static void infoWithError(String loggerName, String message, Throwable t) {
    }
}
