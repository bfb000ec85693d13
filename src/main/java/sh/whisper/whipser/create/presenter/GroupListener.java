/*
 * Package-private, so only classes in the create presenter package can implement or call it.
 */
package sh.whisper.whipser.create.presenter;

import sh.whisper.whipser.groups.model.Group;

/**
 * Told when the group for the whisper being created has been chosen or loaded.
 */
interface GroupListener {
    void onGroupSelected(Group group);
}
