/*
 * ApiException for any throwable other than an IOException that is raised while handling a
 * response.
 */
package unnamed;

public class UnexpectedFailureException extends ApiException {
    public UnexpectedFailureException() {
    }

    public UnexpectedFailureException(Throwable cause) {
        super(cause);
    }
}
