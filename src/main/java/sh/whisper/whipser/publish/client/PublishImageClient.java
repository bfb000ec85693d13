/*
 * Uploads an image file for a whisper over a blocking HTTP call and returns the URL that the
 * server reports for it. The call in progress is kept in activeCall while it runs.
 */
package sh.whisper.whipser.publish.client;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.user.model.WhisperAuth;

import com.alibaba.fastjson.JSONObject;
import unnamed.RequestFactory;
import unnamed.WhisperRequestFactories;

public class PublishImageClient extends BaseClient {

    Call activeCall;

    public PublishImageClient self() {
        return this;
    }

    public String uploadImage(WhisperAuth auth, String wid, File imageFile, String imageSource) throws IOException {
        // A null or missing file fails with IOException before any request is built.
        if (imageFile == null || !imageFile.exists()) {
            throw new IOException("Cannot find file" + imageFile);
        }

        Request request = RequestFactory.create(WhisperRequestFactories.uploadWhisperFactory)
                .setAuth(auth)
                .setWid(wid)
                .setFile(imageFile, imageSource)
                .build();

        // activeCall is replaced on each upload and keeps pointing at the last call after it
        // finishes.
        activeCall = getHttpClient().newCall(request);
        Response response = activeCall.execute();
        // On a non-2xx status the body is closed before throwing, so the connection is released,
        // and the status code goes into the message.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Illegal StatusCode: " + response.code());
        }

        // The successful body is read as JSON and its "url" string is returned, which is null if
        // that key is absent.
        JSONObject serializer = JSONObject.parseObject(response.body().string());
        return serializer.getString("url");
    }

}
