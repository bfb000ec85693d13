/*
 * Dagger adapter for GroupsBinderModule. It lists members injection of
 * GroupsPickerSearchBarBinder, includes FeedClientModule, and marks the module complete,
 * non-library and non-overriding. It contributes no bindings, and newModule just builds a fresh
 * module.
 */
package sh.whisper.whipser.groups.module;

import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.feed.module.FeedClientModule;

/**
 * A manager of modules and provides a way to locate injectable objects.
 */
public final class GroupsBinderModule$$ModuleAdapter extends ModuleAdapter<GroupsBinderModule> {
    /**
     * The key must match the binder's fully qualified class name.
     */
    private static final String[] INJECTS = { "members/sh.whisper.whipser.groups.binder.GroupsPickerSearchBarBinder", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { FeedClientModule.class, };

    public GroupsBinderModule$$ModuleAdapter() {
        super(GroupsBinderModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
    }

    @Override public GroupsBinderModule newModule() {
        return new GroupsBinderModule();
    }
}
