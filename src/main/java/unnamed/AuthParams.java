/*
 * Attaches user credentials to an outgoing request in one of three encodings (JSON body fields,
 * URL query parameters or form fields), each as uid, auth_token and nonce. A separate method adds
 * a Basic Authorization header built from a gossip key and secret.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.FormEncodingBuilder;

import sh.whisper.whipser.user.model.GossipAuth;
import sh.whisper.whipser.user.model.WhisperAuth;

public class AuthParams {

    public static void addAuth(JSONObject serializer, WhisperAuth auth) {
        serializer.put("uid", auth.uid);

        // Token and nonce are read from the same signature object, so they are always sent as one
        // pair.
        final WhisperAuth.Signature signature = auth.getRequestSignature();
        serializer.put("auth_token", signature.token);

        serializer.put("nonce", signature.nonce);
    }

    public static void addAuth(Uri.Builder builder, WhisperAuth auth) {
        builder.appendQueryParameter("uid", auth.uid);
        final WhisperAuth.Signature signature = auth.getRequestSignature();
        builder.appendQueryParameter("auth_token", signature.token);
        builder.appendQueryParameter("nonce", signature.nonce);
    }

    public static void addAuth(FormEncodingBuilder requestBody, WhisperAuth whisperAuth) {
        requestBody.add("uid", whisperAuth.uid);
        final WhisperAuth.Signature signature = whisperAuth.getRequestSignature();
        requestBody.add("auth_token", signature.token);
        requestBody.add("nonce", signature.nonce);
    }

    public static void addGossipAuth(BaseRequest builder, GossipAuth auth) {
        // The value is Basic followed by Base64 of key:secret; NO_WRAP keeps the encoding on one
        // line, because a line break would end the header early.
        builder.header("Authorization", "Basic " + Base64.encodeToString(String.format("%s:%s", auth.gossip_key, auth.gossip_secret).getBytes(), Base64.NO_WRAP));
    }
}
