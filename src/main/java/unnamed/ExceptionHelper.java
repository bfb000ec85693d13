package unnamed;

public class ExceptionHelper {
    /**
     * Wrap a throwable in an exception if necessary.  If the throwable is already an exception, its returned.
     * @param error throwable to wrap
     * @param message message to include in wrapper exception
     * @return the throwable, or new exception wrapping the throwable
     */
    public static Exception wrap(Throwable error, String message) {
        // Any Exception, checked or not, is returned as it is; only Errors and other Throwables
        // are wrapped together with the message.
        return error instanceof Exception ? (Exception) error : new Exception(message, error);
    }
}
