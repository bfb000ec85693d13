package sh.whisper.whipser.user.usecase;

import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Result;

class UserFetchCallback implements Continuation<User, Result<User>> {
    final UserLocator locator;

    UserFetchCallback(UserLocator locator) {
        this.locator = locator;
    }

    @Override
    public Result<User> then(Result<User> arg) {
        // A cancelled or failed fetch clears the pending result so the next call starts a new request.
        if (arg.isCancelled() || arg.isFaulted()) {
            synchronized (locator.lock) {
                locator.pendingUser = null;
            }
        } else {
            synchronized (locator.lock) {
                User user = arg.getResult();
                // Saving inside the lock means no caller sees a cleared pendingUser before
                // currentUser is set.
                locator.saveUser(user);
                locator.pendingUser = null;
            }
        }
        return arg;
    }
}
