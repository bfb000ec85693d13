/*
 * Merges a user fetched from the server into local state: the stored uid and pin replace the
 * fetched ones, the result is saved, and synced is set.
 */
package sh.whisper.whipser.user.usecase;

import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Result;

class UserMergeCallback implements Continuation<User, User> {
    final UserSyncCallback parent;

    UserMergeCallback(UserSyncCallback parent) {
        this.parent = parent;
    }

    @Override
    public User then(Result<User> arg) {
        User oldUser = parent.locator.loadUser();
        User newUser = arg.getResult();
        newUser.uid = oldUser.uid;
        newUser.pin = oldUser.pin;
        parent.locator.saveUser(newUser);
        parent.locator.synced = true;
        return newUser;
    }
}
