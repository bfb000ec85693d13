/*
 * Runs after the observeUser step of refreshUser: while synced is false it drops the given user
 * and returns the server round trip of ensureUserSynced, and once a merge has set synced it passes
 * the result through.
 */
package sh.whisper.whipser.user.usecase;

import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Result;

class SyncCheckCallback implements Continuation<User, Result<User>> {
    final UserLocator locator;

    SyncCheckCallback(UserLocator locator) {
        this.locator = locator;
    }

    @Override
    public Result<User> then(Result<User> arg) {
        if (!locator.synced) {
            return locator.ensureUserSynced();
        }
        return arg;
    }
}
