/*
 * Checked exception with an optional message; ServiceMessageException extends it.
 */
package unnamed;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }

    public ServiceException() {
    }
}
