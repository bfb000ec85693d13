/*
 * Uploads a photo as a message in a conversation. It loads JPEG bytes, builds a two-part form with
 * a JSON type part and the image, and posts it synchronously with Basic auth. The new message id
 * is read from the Location header, and the body is always closed.
 */
package sh.whisper.whipser.message.client;

import android.net.Uri;
import android.util.Base64;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.user.model.GossipAuth;

import unnamed.BitmapLoader;
import unnamed.GossipBuilderFactories;
import com.alibaba.fastjson.JSONObject;
import unnamed.RequestFactory;

public class PhotoUploader {
    private static final Charset utf8Charset = Charset.forName("UTF-8");
    /**
     * Same pattern as MessageClientImpl.messageIdPattern; group 1 is the message id.
     */
    private static final Pattern messageIdPattern = Pattern.compile("/conversations/[^/]*/messages/([\\d\\w]*)", Pattern.CASE_INSENSITIVE);

    private static PhotoUploader instance = null;
    private OkHttpClient httpClient = null;

    private PhotoUploader() {
        httpClient = new OkHttpClient();
    }

    /**
     * Lazily creates the one shared instance, locking on Object.class around the second null
     * check.
     */
    public static PhotoUploader getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new PhotoUploader();
                }
            }
        }
        return instance;
    }

    public String uploadPhoto(GossipAuth auth, String conversationId, Uri uri) throws IOException {
        //load bytes
        byte[] data = BitmapLoader.loadJpegBytes(WApplication.getInstance(), uri, 720, 1280);
        if (data == null) {
            throw new IOException("file convert to byte exception");
        }

        //auth
        String gossip_key = auth.gossip_key;
        String gossip_secret = auth.gossip_secret;
        // Same Basic key:secret encoding as the gossip client, with NO_WRAP to keep the header on
        // one line.
        String authString = "Basic " + Base64.encodeToString(String.format("%s:%s", gossip_key, gossip_secret).getBytes(), Base64.NO_WRAP);

        //url
        String url = RequestFactory.create(GossipBuilderFactories.sendMessageFactory)
                .setAuth(auth)
                .setConversationId(conversationId)
                .buildUrl()
                .toString();


        // The photo is marked only by its type; the image itself travels in the attachment part.
        JSONObject dataJson = new JSONObject();
        dataJson.put("type", "photo");
        RequestBody requestBody = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"data\""),
                        RequestBody.create(MediaType.parse("application/json"), dataJson.toJSONString()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"attachment\"; filename=\"image.jpg\""),
                        RequestBody.create(MediaType.parse("image/png"), data))
                .build();
        Request request = new Request.Builder()
                .addHeader("Authorization", authString)
                .url(url)
                .post(requestBody)
                .build();

        // Blocks the calling thread until the response arrives.
        Response response = httpClient.newCall(request).execute();
        try {
            // A non-2xx status throws an IOException, while a 2xx response without a matching
            // Location header returns null.
            if (response.isSuccessful()) {
                String messageId = null;
                String location = response.header("Location");
                if (location != null) {
                    Matcher matcher = messageIdPattern.matcher(location);
                    if (matcher.find()) {
                        messageId = matcher.group(1);
                    }
                }
                return messageId;
            } else {
                throw new IOException("Illegal StatusCode");
            }
        } finally {
            // Runs on both the return path and the throw path, so the response body is never left
            // open.
            response.body().close();
        }
    }


}
