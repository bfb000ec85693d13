/*
 * Reads the response body as a JSON object and yields its nickname string to the listener given at
 * construction.
 */
package sh.whisper.whipser.user.client;

import com.squareup.okhttp.Response;

import java.io.IOException;

import com.alibaba.fastjson.JSON;
import unnamed.ResponseCallback;
import unnamed.ResultListener;

class NicknameCallback extends ResponseCallback {
    final UserClient client;

    NicknameCallback(UserClient client, ResultListener<String> listener) {
        super(listener);
        this.client = client;
    }

    @Override
    public String parseResponse(Response response) throws IOException {
        String body = response.body().string();
        // A body that is not JSON makes fastjson throw JSONException; a body without a nickname
        // key yields null.
        return JSON.parseObject(body).getString("nickname");
    }
}
