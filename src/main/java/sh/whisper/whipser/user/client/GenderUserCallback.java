/*
 * Parses a created user from the response and overwrites its gender with the one sent in the
 * request, whatever the body held.
 */
package sh.whisper.whipser.user.client;

import com.squareup.okhttp.Response;

import java.io.IOException;

import sh.whisper.whipser.user.model.User;

import unnamed.ObjectParsingCallback;
import unnamed.ResultListener;

class GenderUserCallback extends ObjectParsingCallback<User> {
    final UserClient client;
    final int gender;

    GenderUserCallback(UserClient client, Class<User> userCls, ResultListener<User> resultListener, int gender) {
        super(userCls, resultListener);
        this.client = client;
        this.gender = gender;
    }

    @Override
    public User parseResponse(Response response) throws IOException {
        User userAuth = super.parseResponse(response);
        // Relies on the parent returning a non-null User; a null here would throw
        // NullPointerException.
        userAuth.gender = gender;
        return userAuth;
    }
}
