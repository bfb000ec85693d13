/*
 * Continuation on the user observable that hands each non-null user to WApplication.onUserChanged,
 * which initializes the services again.
 */
package sh.whisper.whipser;

import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Result;

class UserChangeCallback implements Continuation<User, Void> {

    final WApplication app;

    UserChangeCallback(WApplication app) {
        this.app = app;
    }

    @Override
    public Void then(Result<User> result) {
        return handleUser(result);
    }

    public Void handleUser(Result<User> result) {
        User user = result.getResult();
        if (user != null) {
            app.onUserChanged(user);
        }
        // Always null, because the continuation's result type is Void.
        return null;
    }
}
