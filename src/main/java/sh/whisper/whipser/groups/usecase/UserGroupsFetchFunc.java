/*
 * Continuation that, given the user's auth, asks UserGroupsClient for the user's groups and
 * returns the Result of the Deferred the client fills, which StoreGroupsFunc then saves.
 */
package sh.whisper.whipser.groups.usecase;

import sh.whisper.whipser.groups.model.Groups;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class UserGroupsFetchFunc implements Continuation<WhisperAuth, Result<Groups>> {
    final UserGroupFinder finder;

    UserGroupsFetchFunc(UserGroupFinder finder) {
        this.finder = finder;
    }

    @Override
    public Result<Groups> then(Result<WhisperAuth> x) {
        return queryUserGroups(x);
    }

    public Result<Groups> queryUserGroups(Result<WhisperAuth> x) {
        Deferred<Groups> g = Deferred.create();
        finder.client.fetchUserGroups(x.getResult(), g);
        return g.get();
    }
}
