/*
 * Continuation that asks the server for the current group when none was stored and this finder has
 * not fetched yet.
 */
package sh.whisper.whipser.groups.usecase;

import sh.whisper.whipser.groups.model.Group;

import unnamed.Continuation;
import unnamed.Result;

class DefaultGroupFunc implements Continuation<Group, Result<Group>> {
    final UserGroupFinder finder;

    DefaultGroupFunc(UserGroupFinder finder) {
        this.finder = finder;
    }

    @Override
    public Result<Group> then(Result<Group> x) {
        return fallbackGroup(x);
    }

    public Result<Group> fallbackGroup(Result<Group> x) {
        Group g = x.getResult();
        // Example: the stored list is empty and fetched is false, so refreshGroup() runs. After
        // StoreGroupsFunc sets fetched, a null result passes through as is.
        return !finder.fetched && g == null ? finder.refreshGroup() : x;
    }
}
