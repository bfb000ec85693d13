/*
 * Dagger adapter for GroupsUseCaseModule. It lists members injection of four use-case classes,
 * includes the client, store, flag, feed-store and storage modules, and marks the module complete,
 * non-library and non-overriding. Only UserGroupFinder and GroupsFinder get provides bindings
 * here; the other two are injection targets only.
 */
package sh.whisper.whipser.groups.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.StorageModule;
import sh.whisper.whipser.feed.module.FeedStoreModule;
import sh.whisper.whipser.feed.module.FlagModule;

/**
 * A manager of modules and provides a way to locate injectable objects.
 */
public final class GroupsUseCaseModule$$ModuleAdapter extends ModuleAdapter<GroupsUseCaseModule> {
    private static final String[] INJECTS = { "members/sh.whisper.whipser.groups.usecase.UserGroupsUpdater", "members/sh.whisper.whipser.groups.usecase.UserGroupFinder", "members/sh.whisper.whipser.groups.usecase.GroupFeedSource", "members/sh.whisper.whipser.groups.usecase.GroupsFinder", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { GroupsClientModule.class, GroupsStoreModule.class, FlagModule.class, FeedStoreModule.class, StorageModule.class, };

    public GroupsUseCaseModule$$ModuleAdapter() {
        super(GroupsUseCaseModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
    }

    /**
     * Each binding wraps this module instance and is keyed by the provided type's fully qualified
     * name, so the string must track any rename of the use-case class.
     */
    @Override public void getBindings(BindingsGroup map, GroupsUseCaseModule module) {
        map.contributeProvidesBinding("sh.whisper.whipser.groups.usecase.UserGroupFinder", new UserGroupFinderProvider(module));
        map.contributeProvidesBinding("sh.whisper.whipser.groups.usecase.GroupsFinder", new GroupsFinderProvider(module));
    }

    @Override public GroupsUseCaseModule newModule() {
        return new GroupsUseCaseModule();
    }
}
