/*
 * Continuation run after a join request's Result arrives; it adds the joined group to the local
 * store through the updater's UserGroupsStore.
 */
package sh.whisper.whipser.groups.usecase;

import sh.whisper.whipser.groups.model.Group;

import unnamed.Continuation;
import unnamed.Result;

class AddGroupToStoreFunc implements Continuation<String, String> {
    final UserGroupsUpdater updater;
    final Group group;

    AddGroupToStoreFunc(UserGroupsUpdater updater, Group group) {
        this.updater = updater;
        this.group = group;
    }

    @Override
    public String then(Result<String> x) {
        return saveJoinedGroup(x);
    }

    /**
     * The incoming result is not read and null is returned, so no value is carried past this step.
     */
    public String saveJoinedGroup(Result<String> x) {
        updater.store.addGroup(group);
        return null;
    }
}
