/*
 * Registers a device push token for a user. The constructor has the application inject this
 * client. registerPushToken builds a token-register request from the user's uid and the token,
 * then sends it asynchronously with the client from getHttpClient.
 */
package sh.whisper.whipser.push.client;

import com.squareup.okhttp.Request;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.RequestFactory;
import unnamed.ResultListener;
import unnamed.StringCallback;
import unnamed.UserRequestFactories;

public class PushRegistrationClient extends BaseClient {

  public PushRegistrationClient() {
    WApplication.inject(this);
  }

  public void registerPushToken(WhisperAuth auth, String pushToken, ResultListener<String> resultListener) {
    Request request = RequestFactory.create(UserRequestFactories.tokenRegisterFactory)
        .setUid(auth.uid)
        .setToken(pushToken)
        .build();

    StringCallback callback = new StringCallback(resultListener);

    // enqueue returns at once; the listener hears the string result or the error later, through
    // StringCallback.
    getHttpClient().newCall(request).enqueue(callback);
  }
}
