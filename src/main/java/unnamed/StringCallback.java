/*
 * Response callback whose result is the whole body as a String. An IOException while reading the
 * body becomes a ReadFailureException.
 */
package unnamed;

import com.squareup.okhttp.Response;

import java.io.IOException;

public class StringCallback extends ResponseCallback {

    @Override
    public Object parseResponse(Response response) throws IOException {
        return parseString(response);
    }

    public StringCallback(ResultListener listener) {
        super(listener);
    }

    public String parseString(Response response) throws IOException {
        return response.body().string();
    }
}
