/*
 * Continuation run after the auth Result; it asks UserGroupsClient to join the group and returns a
 * Result that the client completes.
 */
package sh.whisper.whipser.groups.usecase;

import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class JoinGroupFunc implements Continuation<WhisperAuth, Result<String>> {
    final UserGroupsUpdater updater;
    final Group group;

    JoinGroupFunc(UserGroupsUpdater updater, Group group) {
        this.updater = updater;
        this.group = group;
    }

    @Override
    public Result<String> then(Result<WhisperAuth> x) {
        return requestJoin(x);
    }

    public Result<String> requestJoin(Result<WhisperAuth> x) {
        Deferred<String> g = Deferred.create();
        // The group is named by getFeedIdOrId(); the Deferred goes to joinGroup and its Result is
        // returned, so the next step in the chain waits for the client's answer.
        updater.client.joinGroup(x.getResult(), group.getFeedIdOrId(), g);
        return g.get();
    }
}
