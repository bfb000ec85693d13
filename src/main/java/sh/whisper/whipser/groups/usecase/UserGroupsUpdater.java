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
        // The group is stored locally only once the server has taken the join; a failure goes on
        // to the caller.
        return UserLocator.getInstance().getWhisperAuth()
                .continueWithTask(new JoinGroupFunc(this, group))
                .onSuccess(new AddGroupToStoreFunc(this, group));
    }

    public Result<String> leaveGroup(final Group group) {
        // Likewise, the group is removed locally only once the leave has succeeded.
        return UserLocator.getInstance().getWhisperAuth()
                .continueWithTask(new LeaveGroupFunc(this, group))
                .onSuccess(new RemoveGroupFromStoreFunc(this, group));
    }
}
