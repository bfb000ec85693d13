/*
 * Starts the server fetch of ensureUserSynced: for a loaded user it requests the record by uid and
 * chains UserMergeCallback, and with no user it returns the null result untouched, leaving synced
 * false.
 */
package sh.whisper.whipser.user.usecase;

import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class UserSyncCallback implements Continuation<User, Result<User>> {
    final UserLocator locator;

    UserSyncCallback(UserLocator locator) {
        this.locator = locator;
    }

    @Override
    public Result<User> then(Result<User> arg) {
        User user = arg.getResult();
        if (user != null) {
            Deferred<User> deferred = new Deferred<User>();
            locator.client.fetchUser(user.uid, deferred);
            return deferred.get().onSuccess(new UserMergeCallback(this));
        }
        return arg;
    }
}
