/*
 * Entry points for searching groups. Each starts from the user's auth Result and chains a
 * continuation that calls a group client, searching by location, by school or by name. A name
 * search yields a List, which GroupsWrapFunc wraps into Groups, so all three methods return
 * Result<Groups>.
 */
package sh.whisper.whipser.groups.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.groups.client.GroupsClient;
import sh.whisper.whipser.groups.client.UserGroupsClient;
import sh.whisper.whipser.groups.model.Groups;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.Result;

public class GroupsFinder {
    @Inject GroupsClient groupsClient;
    @Inject UserGroupsClient userGroupsClient;

    public GroupsFinder() {
        WApplication.inject(this);
    }

    public Result<Groups> findLocationGroups() {
        return UserLocator.getInstance().getWhisperAuth()
                .continueWithTask(new LocationGroupsFunc(this));
    }

    public Result<Groups> findSchoolGroups() {
        return UserLocator.getInstance().getWhisperAuth()
                .continueWithTask(new SchoolGroupsFunc(this));
    }

    /**
     * query goes unchanged to GroupsClient.fetchGroups, together with the fixed "school" type.
     */
    public Result<Groups> findGroupsNamed(final String query) {
        return UserLocator.getInstance().getWhisperAuth()
                .continueWithTask(new NamedGroupsFunc(this, query))
                .continueWith(new GroupsWrapFunc(this));
    }
}
