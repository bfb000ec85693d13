/*
 * Dagger adapter for GroupsStoreModule that lists members injection of UserGroupsStore, includes
 * StorageModule and marks the module complete, non-library and non-overriding.
 */
package sh.whisper.whipser.groups.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.StorageModule;

/**
 * A manager of modules and provides a way to locate injectable objects.
 */
public final class GroupsStoreModule$$ModuleAdapter extends ModuleAdapter<GroupsStoreModule> {
    private static final String[] INJECTS = { "members/sh.whisper.whipser.groups.store.UserGroupsStore", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { StorageModule.class, };

    public GroupsStoreModule$$ModuleAdapter() {
        super(GroupsStoreModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
    }

    /**
     * Contributes the single UserGroupsStore binding, keyed by its fully qualified class name and
     * backed by this module instance's getUserGroupsStore.
     */
    @Override public void getBindings(BindingsGroup map, GroupsStoreModule module) {
        map.contributeProvidesBinding("sh.whisper.whipser.groups.store.UserGroupsStore", new UserGroupsStoreProvidesBinding(module));
    }

    @Override public GroupsStoreModule newModule() {
        return new GroupsStoreModule();
    }
}
