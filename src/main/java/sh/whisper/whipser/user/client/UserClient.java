/*
 * Builds user-related HTTP requests and sends them asynchronously with OkHttp, each paired with a
 * callback that parses the response. The two nickname calls create a SourceDeferred from the
 * cancel flag, use it as the callback's listener, and return its Result. The other calls report
 * only through the listener passed in. Nickname calls and user creation go through getWriteClient;
 * user fetch, auth fetch and settings go through getHttpClient.
 */
package sh.whisper.whipser.user.client;

import com.squareup.okhttp.Request;

import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.user.model.GossipAuth;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.CancelFlag;
import unnamed.ObjectParsingCallback;
import unnamed.RequestFactories;
import unnamed.RequestFactory;
import unnamed.ResultListener;
import unnamed.Result;
import unnamed.SourceDeferred;
import unnamed.StringCallback;
import unnamed.UserRequestFactories;

public class UserClient extends BaseClient {

    /**
     * Sends input as the new nickname; on an ok reply the Result holds input itself.
     */
    public Result<String> postWithAuth(WhisperAuth authData, String input, CancelFlag flag) {
        SourceDeferred<String> deferred = new SourceDeferred<>(flag);
        final Request request = RequestFactory.create(UserRequestFactories.updateNicknameFactory)
                .setAuth(authData)
                .setNickname(input)
                .build();

        // The call is enqueued before deferred.get() is returned, so the caller receives a Result
        // that the callback settles later.
        getWriteClient().newCall(request).enqueue(new OkStringCallback(this, deferred, input));
        return deferred.get();
    }

    /**
     * Asks for a random nickname; the Result holds the nickname field of the reply.
     */
    public Result<String> getWithAuth(WhisperAuth authData, CancelFlag flag) {
        SourceDeferred<String> deferred = new SourceDeferred<>(flag);

        final Request request = RequestFactory.create(UserRequestFactories.randomNicknameFactory)
                .setAuth(authData)
                .build();
        getWriteClient().newCall(request).enqueue(new NicknameCallback(this, deferred));
        return deferred.get();
    }

    /**
     * The token is sent as the user id of the verify request, and the listener gets the parsed
     * User.
     */
    public void fetchUser(String token, ResultListener<User> resultListener) {
        final Request request = RequestFactory.create(UserRequestFactories.userVerifyFactory)
                .setUserId(token)
                .build();
        getHttpClient().newCall(request).enqueue(new ObjectParsingCallback<>(User.class, resultListener));
    }

    /**
     * Creates a user of the given gender; the callback writes that gender back onto the parsed
     * User.
     */
    public void createUser(int gender, ResultListener<User> resultListener) {
        Request request = RequestFactory.create(UserRequestFactories.newUserFactory)
                .setGender(gender)
                .build();

        getWriteClient().newCall(request).enqueue(new GenderUserCallback(this, User.class, resultListener, gender));
    }

    /**
     * The token is sent as uid, and the body is parsed into GossipAuth through its tt_key and
     * tt_secret fields.
     */
    public void fetchGossipAuth(String token, ResultListener<GossipAuth> listener) {
        Request request = RequestFactory.create(RequestFactories.status)
                .setUid(token)
                .build();

        getHttpClient().newCall(request).enqueue(new ObjectParsingCallback<>(GossipAuth.class, listener));
    }

    /**
     * Sends one named boolean setting for the user's uid, and the listener gets the body as a
     * string; user must be non-null because user.uid is read first.
     */
    public void updateUserField(User user, String name, boolean flag, ResultListener<String> listener) {
        Request request = RequestFactory.create(UserRequestFactories.settingsFactory)
                .setUid(user.uid)
                .setSettingType(name)
                .setSettingValue(flag)
                .build();

        getHttpClient().newCall(request).enqueue(new StringCallback(listener));
    }
}
