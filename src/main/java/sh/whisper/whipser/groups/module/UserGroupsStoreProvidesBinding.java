/*
 * Dagger binding that supplies UserGroupsStore through the store module's getUserGroupsStore.
 */
package sh.whisper.whipser.groups.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.groups.store.UserGroupsStore;

public final class UserGroupsStoreProvidesBinding extends ProvidesBinding<UserGroupsStore> implements Provider<UserGroupsStore> {
    private final GroupsStoreModule module;

    public UserGroupsStoreProvidesBinding(GroupsStoreModule module) {
        // Passes the key, the singleton flag and the module and method names for diagnostics; the
        // key must equal the one GroupsStoreModule's adapter registers.
        super("sh.whisper.whipser.groups.store.UserGroupsStore", true, "sh.whisper.whipser.groups.module.GroupsStoreModule", "getUserGroupsStore");
        this.module = module;
        setLibrary(false);
    }

    @Override public UserGroupsStore get() {
        return module.getUserGroupsStore();
    }
}
