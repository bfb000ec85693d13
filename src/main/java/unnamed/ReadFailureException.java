/*
 * ApiException for a successful response whose body raised an IOException while being read.
 */
package unnamed;

public class ReadFailureException extends ApiException {
    public ReadFailureException() {
    }

    public ReadFailureException(Throwable cause) {
        super(cause);
    }
}
