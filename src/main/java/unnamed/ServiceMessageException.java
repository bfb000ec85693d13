/*
 * A ServiceException subtype with the same two constructors, with or without a message.
 */
package unnamed;

public class ServiceMessageException extends ServiceException {
    public ServiceMessageException(String message) {
        super(message);
    }

    public ServiceMessageException() {
    }
}
