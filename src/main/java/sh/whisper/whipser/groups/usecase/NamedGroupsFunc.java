/*
 * Continuation that searches groups by name with the user's auth, always using the "school" type,
 * and returns the client's pending Result holding a group list.
 */
package sh.whisper.whipser.groups.usecase;

import java.util.List;

import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class NamedGroupsFunc implements Continuation<WhisperAuth, Result<List<Group>>> {
    final GroupsFinder finder;
    final String query;

    NamedGroupsFunc(GroupsFinder finder, String query) {
        this.finder = finder;
        this.query = query;
    }

    @Override
    public Result<List<Group>> then(Result<WhisperAuth> x) {
        return queryNamedGroups(x);
    }

    public Result<List<Group>> queryNamedGroups(Result<WhisperAuth> x) {
        Deferred<List<Group>> g = Deferred.create();
        // fetchGroups fills the Deferred, and returning its Result lets GroupsWrapFunc wrap the
        // list once it arrives.
        finder.groupsClient.fetchGroups(x.getResult(), "school", query, g);
        return g.get();
    }
}
