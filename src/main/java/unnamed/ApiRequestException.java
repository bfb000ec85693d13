/*
 * ServiceException subtype that may carry a message; AuthException and ServerException extend it.
 */
package unnamed;

public class ApiRequestException extends ServiceException {

    public ApiRequestException(String msg) {
        super(msg);
    }

    public ApiRequestException() {}

}
