/*
 * Dagger binding that supplies UserGroupsClient by delegating to the module's
 * providesUserGroupsClient.
 */
package sh.whisper.whipser.groups.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.groups.client.UserGroupsClient;

public final class UserGroupsClientProvidesBinding extends ProvidesBinding<UserGroupsClient> implements Provider<UserGroupsClient> {
    private final GroupsClientModule module;

    public UserGroupsClientProvidesBinding(GroupsClientModule module) {
        // The true flag marks the binding singleton, and the module and method names appear in
        // Dagger's error messages; setLibrary(false) marks it non-library.
        super("sh.whisper.whipser.groups.client.UserGroupsClient", true, "sh.whisper.whipser.groups.module.GroupsClientModule", "providesUserGroupsClient");
        this.module = module;
        setLibrary(false);
    }

    @Override public UserGroupsClient get() {
        return module.providesUserGroupsClient();
    }
}
