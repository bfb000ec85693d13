/*
 * ApiRequestException subtype that can be built with or without a message.
 */
package unnamed;

public class AuthException extends ApiRequestException {

    public AuthException(String message) {
        super(message);
    }

    public AuthException() {}

}
