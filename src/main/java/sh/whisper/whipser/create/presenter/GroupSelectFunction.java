/*
 * Continuation run when a group lookup finishes. A non-null group replaces the state's feeds with
 * a new list holding only that group, then notifies the registered searchBar if one is set. A null
 * group or a null state leaves everything unchanged, and the task result is always null.
 */
package sh.whisper.whipser.create.presenter;

import java.util.ArrayList;

import sh.whisper.whipser.groups.model.Group;

import unnamed.Continuation;
import unnamed.Result;

class GroupSelectFunction implements Continuation<Group, Result<Void>> {

    final CreatePresenter presenter;

    GroupSelectFunction(CreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Result<Void> then(Result<Group> result) {
        return onGroupLoaded(result);
    }

    public Result<Void> onGroupLoaded(Result<Group> result) {
        Group group = result.getResult();
        if (group != null && presenter.state != null) {
            presenter.state.feeds = new ArrayList<>();
            presenter.state.feeds.add(group);
            if (presenter.searchBar != null) {
                presenter.searchBar.onGroupSelected(group);
            }
        }
        return null;
    }
}
