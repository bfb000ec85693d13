/*
 * Used by observeUser: when no user is stored the cached lookup yields null, and this swaps in
 * fetchUser, which creates a user through the client; a non-null user passes through.
 */
package sh.whisper.whipser.user.usecase;

import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Result;

class UserFallbackCallback implements Continuation<User, Result<User>> {
    final UserLocator locator;

    UserFallbackCallback(UserLocator locator) {
        this.locator = locator;
    }

    @Override
    public Result<User> then(Result<User> arg) {
        User user = arg.getResult();
        if (user == null) {
            return locator.fetchUser();
        }
        return arg;
    }
}
