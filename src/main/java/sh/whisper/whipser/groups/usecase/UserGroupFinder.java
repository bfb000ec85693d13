/*
 * Finds the user's current group. It first reads the group saved in UserGroupsStore, and only if
 * there is none and no server fetch has run yet, fetches through UserGroupsClient and stores what
 * comes back. fetched is the state shared with DefaultGroupFunc and StoreGroupsFunc, which read
 * and set it.
 */
package sh.whisper.whipser.groups.usecase;

import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.groups.client.UserGroupsClient;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.model.Groups;
import sh.whisper.whipser.groups.store.UserGroupsStore;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.Result;

public class UserGroupFinder {
    @Inject UserGroupsClient client;
    @Inject UserGroupsStore store;
    /**
     * Becomes true only in StoreGroupsFunc and is never reset, so each finder falls back to the
     * server at most once after a successful fetch.
     */
    boolean fetched = false;

    public UserGroupFinder() {
        WApplication.inject(this);
    }

    /**
     * Examples: a null Groups, null items or an empty list each give null, and a list [a, b] gives
     * a.
     */
    final Group firstGroup(Groups groups) {
        List<Group> items = groups != null ? groups.getItems() : null;
        return items != null && items.size() > 0 ? items.get(0) : null;
    }

    public Result<Group> findCurrentGroup() {
        // The stored read always runs first; DefaultGroupFunc then decides whether a refresh is
        // needed.
        return loadStoredGroup().continueWithTask(new DefaultGroupFunc(this));
    }

    public Result<Group> refreshGroup() {
        // A failed fetch is passed on; the stored groups are kept.
        return fetchGroups().onSuccessTask(new StoreGroupsFunc(this));
    }

    private Result<Group> loadStoredGroup() {
        return Result.call(new StoredGroupCallable(this));
    }

    private Result<Groups> fetchGroups() {
        return UserLocator.getInstance().getWhisperAuth().continueWithTask(new UserGroupsFetchFunc(this));
    }
}
