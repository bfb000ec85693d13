/*
 * Dagger adapter for GroupsClientModule: it lists three client classes for members injection,
 * includes HttpClientModule, and marks the module complete, non-library and non-overriding.
 */
package sh.whisper.whipser.groups.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.HttpClientModule;

/**
 * A manager of modules and provides a way to locate injectable objects.
 */
public final class GroupsClientModule$$ModuleAdapter extends ModuleAdapter<GroupsClientModule> {
    private static final String[] INJECTS = { "members/sh.whisper.whipser.groups.client.GroupsClient", "members/sh.whisper.whipser.groups.client.UserGroupsClient", "members/sh.whisper.whipser.groups.client.GroupFeedClient", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { HttpClientModule.class, };

    public GroupsClientModule$$ModuleAdapter() {
        super(GroupsClientModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
    }

    @Override public void getBindings(BindingsGroup map, GroupsClientModule module) {
        map.contributeProvidesBinding("sh.whisper.whipser.groups.client.GroupsClient", new GroupsClientProvidesBinding(module));
        map.contributeProvidesBinding("sh.whisper.whipser.groups.client.UserGroupsClient", new UserGroupsClientProvidesBinding(module));
    }

    @Override public GroupsClientModule newModule() {
        return new GroupsClientModule();
    }
}
