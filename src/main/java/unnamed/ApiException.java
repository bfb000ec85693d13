/*
 * Checked error handed to result listeners; it holds the server Response only when one arrived,
 * otherwise response is null.
 */
package unnamed;

import com.squareup.okhttp.Response;

public class ApiException extends Exception {
    public final Response response;

    public ApiException() {
        response = null;
    }

    public ApiException(Throwable cause) {
        super(cause);
        response = null;
    }
    public ApiException(Response response) {
        super();
        this.response = response;
    }
}
