/*
 * Counts a write as successful only when the body is exactly the JSON string ok, quotes included.
 * It then returns the value that was sent, not anything taken from the response.
 */
package sh.whisper.whipser.user.client;

import com.squareup.okhttp.Response;

import java.io.IOException;

import unnamed.ResponseCallback;
import unnamed.ResultListener;

class OkStringCallback extends ResponseCallback {
    final UserClient client;
    final String input;

    OkStringCallback(UserClient client, ResultListener<String> listener, String input) {
        super(listener);
        this.client = client;
        this.input = input;
    }

    @Override
    public String parseResponse(Response response) throws IOException {
        String body = response.body().string();
        if ("\"ok\"".equals(body)) {
            return input;
        }

        // Any other body, an empty one included, becomes an IOException that carries the body
        // text.
        throw new IOException("illegal response " + body);
    }
}
