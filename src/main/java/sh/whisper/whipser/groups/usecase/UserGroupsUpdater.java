package sh.whisper.whipser.groups.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.groups.client.UserGroupsClient;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.store.UserGroupsStore;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.Result;

/**
 * Joins or leaves a group on the server, then mirrors the change in local storage.
 */
public class UserGroupsUpdater {
    @Inject UserGroupsClient client;
    @Inject UserGroupsStore store;
    public UserGroupsUpdater() {
        WApplication.inject(this);
    }

    public Result<String> joinGroup(final Group group) {
        // continueWith runs even when the join fails, so the group is added locally whatever the
        // server result.
        return UserLocator.getInstance().getWhisperAuth()
                .continueWithTask(new JoinGroupFunc(this, group))
                .continueWith(new AddGroupToStoreFunc(this, group));
    }

    public Result<String> leaveGroup(final Group group) {
        // Likewise, the group is removed locally even when the leave request fails.
        return UserLocator.getInstance().getWhisperAuth()
                .continueWithTask(new LeaveGroupFunc(this, group))
                .continueWith(new RemoveGroupFromStoreFunc(this, group));
    }
}
