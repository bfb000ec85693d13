/*
 * Dagger binding that supplies GroupsClient by calling the module's providesGroupsClient.
 */
package sh.whisper.whipser.groups.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.groups.client.GroupsClient;

public final class GroupsClientProvidesBinding extends ProvidesBinding<GroupsClient> implements Provider<GroupsClient> {
    private final GroupsClientModule module;

    public GroupsClientProvidesBinding(GroupsClientModule module) {
        // Passes the key, the singleton flag and the module and method names used in Dagger's
        // error messages; setLibrary(false) marks the binding non-library.
        super("sh.whisper.whipser.groups.client.GroupsClient", true, "sh.whisper.whipser.groups.module.GroupsClientModule", "providesGroupsClient");
        this.module = module;
        setLibrary(false);
    }

    @Override public GroupsClient get() {
        return module.providesGroupsClient();
    }
}
