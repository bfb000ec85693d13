/*
 * Continuation run after the auth Result; it asks UserGroupsClient to leave the group and returns
 * a Result that the client completes.
 */
package sh.whisper.whipser.groups.usecase;

import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class LeaveGroupFunc implements Continuation<WhisperAuth, Result<String>> {
    final UserGroupsUpdater updater;
    final Group group;

    LeaveGroupFunc(UserGroupsUpdater updater, Group group) {
        this.updater = updater;
        this.group = group;
    }

    @Override
    public Result<String> then(Result<WhisperAuth> x) {
        return requestLeave(x);
    }

    public Result<String> requestLeave(Result<WhisperAuth> x) {
        Deferred<String> g = Deferred.create();
        // The group is named by getFeedIdOrId(); the Deferred goes to leaveGroup and its Result is
        // returned, so RemoveGroupFromStoreFunc waits for the client's answer.
        updater.client.leaveGroup(x.getResult(), group.getFeedIdOrId(), g);
        return g.get();
    }
}
