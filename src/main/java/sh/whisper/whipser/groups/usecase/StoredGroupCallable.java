/*
 * Callable that reads the saved groups and returns the first one, or null when none are saved;
 * UserGroupFinder runs it through Result.call.
 */
package sh.whisper.whipser.groups.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.groups.model.Group;

class StoredGroupCallable implements Callable<Group> {
    final UserGroupFinder finder;

    StoredGroupCallable(UserGroupFinder finder) {
        this.finder = finder;
    }

    @Override
    public Group call() {
        return loadGroup();
    }

    public Group loadGroup() {
        return finder.firstGroup(finder.store.loadGroups());
    }
}
