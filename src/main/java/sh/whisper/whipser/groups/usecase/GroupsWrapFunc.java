/*
 * Continuation that turns the group list from a name search into a Groups object.
 */
package sh.whisper.whipser.groups.usecase;

import java.util.List;

import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.model.Groups;

import unnamed.Continuation;
import unnamed.Result;

class GroupsWrapFunc implements Continuation<List<Group>, Groups> {
    final GroupsFinder finder;

    GroupsWrapFunc(GroupsFinder finder) {
        this.finder = finder;
    }

    @Override
    public Groups then(Result<List<Group>> x) {
        return toGroups(x);
    }

    public Groups toGroups(Result<List<Group>> x) {
        Groups groups = new Groups();
        // The list is passed to setItems without any check, so a null list gives Groups holding
        // null items.
        groups.setItems(x.getResult());
        return groups;
    }
}
