/*
 * Turns the server's reply to a publish request into the finished publication. parseResponse reads
 * the body as JSON, copies its "wid" into the publication given to the constructor and stamps
 * publishedAt with the current time. It then returns that same object through the ResponseCallback
 * chain.
 */
package sh.whisper.whipser.publish.client;

import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Date;

import sh.whisper.whipser.publish.model.WhisperPublication;

import com.alibaba.fastjson.JSONObject;
import unnamed.ResponseCallback;
import unnamed.ResultListener;

class PublishCallback extends ResponseCallback {

    final PublishClient client;

    final WhisperPublication publication;

    PublishCallback(PublishClient client, ResultListener chain, WhisperPublication publication) {
        super(chain);
        this.client = client;
        this.publication = publication;
    }

    @Override
    public Object parseResponse(Response response) throws IOException {
        return parseWid(response);
    }

    public WhisperPublication parseWid(Response response) throws IOException {
        JSONObject serializer = JSONObject.parseObject(response.body().string());
        String wid = serializer.getString("wid");

        // The publication is changed in place, so the caller's object gets the new wid; a reply
        // without "wid" sets it to null, since fastjson's getString returns null for a missing
        // key.
        publication.wid = wid;
        publication.publishedAt = new Date();

        return publication;
    }

}
