/*
 * Continuation that, given the user's auth, asks UserGroupsClient to search groups of type
 * "school" and returns the Result of the Deferred the client fills.
 */
package sh.whisper.whipser.groups.usecase;

import sh.whisper.whipser.groups.model.Groups;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class SchoolGroupsFunc implements Continuation<WhisperAuth, Result<Groups>> {
    final GroupsFinder finder;

    SchoolGroupsFunc(GroupsFinder finder) {
        this.finder = finder;
    }

    @Override
    public Result<Groups> then(Result<WhisperAuth> x) {
        return querySchoolGroups(x);
    }

    public Result<Groups> querySchoolGroups(Result<WhisperAuth> x) {
        Deferred<Groups> g = Deferred.create();
        finder.userGroupsClient.searchGroups(x.getResult(), "school", g);
        return g.get();
    }
}
