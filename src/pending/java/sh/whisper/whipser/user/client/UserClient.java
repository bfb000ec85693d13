package sh.whisper.whipser.user.client;

import com.squareup.okhttp.Request;

import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.user.model.GossipAuth;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.CancelFlag;
import unnamed.ObjectParsingCallback;
import unnamed.RequestFactories;
import unnamed.RequestFactories2;
import unnamed.RequestFactory;
import unnamed.ResultListener;
import unnamed.Result;
import unnamed.SourceDeferred;
import unnamed.StringCallback;

/**
 * User requests; the auth-signed post and nickname calls use the secondary client and wrap results
 * in cancellable deferreds.
 */
public class UserClient extends BaseClient {

    /**
     * Sends input as an authenticated post; the result is the same input once the server answers
     * "ok".
     */
    public Result<String> postWithAuth(WhisperAuth authData, String input, CancelFlag flag) {
        SourceDeferred<String> deferred = new SourceDeferred<>(flag);
        final Request request = RequestFactory.createRequest(RequestFactories.CREATE_POST)
                .withAuth(authData)
                .withParam(input)
                .build();

        // The callback returns the input on success, so the caller learns what it sent.
        getWriteClient().newCall(request).enqueue(new OkStringCallback(this, deferred, input));
        return deferred.get();
    }

    /**
     * Fetches a nickname with auth; the result is the nickname field of the JSON reply.
     */
    public Result<String> getWithAuth(WhisperAuth authData, CancelFlag flag) {
        SourceDeferred<String> deferred = new SourceDeferred<>(flag);

        final Request request = RequestFactory.createRequest(RequestFactories.FETCH_NICKNAME_BY_GENDER)
                .withAuth(authData)
                .build();
        getWriteClient().newCall(request).enqueue(new NicknameCallback(this, deferred));
        return deferred.get();
    }

    /**
     * Looks up the user for a token and parses the reply into a User.
     */
    public void fetchUser(String token, ResultListener<User> resultListener) {
        final Request request = RequestFactory.createRequest(RequestFactories.FETCH_USER_BY_TOKEN)
                .withParam(token)
                .build();
        getHttpClient().newCall(request).enqueue(new ObjectParsingCallback<>(User.class, resultListener));
    }

    /**
     * Despite the name this queries by gender, and the callback writes that gender back onto the
     * parsed User.
     */
    public void fetchUserById(int gender, ResultListener<User> resultListener) {
        Request request = RequestFactory.createRequest(RequestFactories.FETCH_USER_BY_GENDER)
                .withParam(gender)
                .build();

        getWriteClient().newCall(request).enqueue(new GenderUserCallback(this, User.class, resultListener, gender));
    }

    public void fetchGossipAuth(String token, ResultListener<GossipAuth> listener) {
        Request request = RequestFactory.createRequest(RequestFactories2.GOSSIP_KEY)
                .withParam(token)
                .build();

        getHttpClient().newCall(request).enqueue(new ObjectParsingCallback<>(GossipAuth.class, listener));
    }

    /**
     * Parameter order is uid, then name as an extra, then flag.
     */
    public void updateUserField(User user, String name, boolean flag, ResultListener<String> listener) {
        Request request = RequestFactory.createRequest(RequestFactories.UPDATE_USER_FLAG_BY_NICKNAME)
                .withParam(user.uid)
                .withExtraParam(name)
                .withParam(flag)
                .build();

        getHttpClient().newCall(request).enqueue(new StringCallback(listener));
    }
}
