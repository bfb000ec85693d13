/*
 * Response callback for calls whose body is ignored: any successful status yields onSuccess(null).
 */
package unnamed;

import com.squareup.okhttp.Response;

public class VoidCallback extends ResponseCallback {

    @Override
    public Object parseResponse(Response response) {
        return parseVoid(response);
    }

    public VoidCallback(ResultListener listener) {
        super(listener);
    }

    public Void parseVoid(Response response) {
        return null;
    }
}
