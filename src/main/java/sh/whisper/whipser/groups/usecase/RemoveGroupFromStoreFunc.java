/*
 * Continuation that removes the left group from the local store once the leave request's Result
 * arrives.
 */
package sh.whisper.whipser.groups.usecase;

import sh.whisper.whipser.groups.model.Group;

import unnamed.Continuation;
import unnamed.Result;

class RemoveGroupFromStoreFunc implements Continuation<String, String> {
    final UserGroupsUpdater updater;
    final Group group;

    RemoveGroupFromStoreFunc(UserGroupsUpdater updater, Group group) {
        this.updater = updater;
        this.group = group;
    }

    @Override
    public String then(Result<String> x) {
        return saveLeftGroup(x);
    }

    /**
     * The request's result is ignored and null is returned, so nothing is carried further down the
     * chain.
     */
    public String saveLeftGroup(Result<String> x) {
        updater.store.removeGroup(group);
        return null;
    }
}
