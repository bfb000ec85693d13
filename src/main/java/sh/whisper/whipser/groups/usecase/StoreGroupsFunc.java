/*
 * Continuation that takes freshly fetched groups, marks the finder as fetched, saves the groups to
 * the store and yields the first group, or null when the list is null or empty.
 */
package sh.whisper.whipser.groups.usecase;

import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.model.Groups;

import unnamed.Continuation;
import unnamed.Result;

class StoreGroupsFunc implements Continuation<Groups, Result<Group>> {
    final UserGroupFinder finder;

    StoreGroupsFunc(UserGroupFinder finder) {
        this.finder = finder;
    }

    @Override
    public Result<Group> then(Result<Groups> x) {
        return storeGroups(x);
    }

    public Result<Group> storeGroups(Result<Groups> x) {
        Groups groups = x.getResult();
        // Setting fetched here stops DefaultGroupFunc from starting another refresh on this
        // finder.
        finder.fetched = true;
        finder.store.saveGroups(groups);
        return Result.forResult(finder.firstGroup(groups));
    }
}
