/*
 * The Dagger ModuleAdapter for GroupsModule. It has no injection targets or static injections of
 * its own and lists the five group modules as includes. It is marked complete, neither overriding
 * nor a library, and newModule gives a fresh GroupsModule.
 */
package sh.whisper.whipser.groups.module;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link GroupsModule}: it only pulls in the group modules it includes.
 */
public final class GroupsModule$$ModuleAdapter extends ModuleAdapter<GroupsModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GroupsClientModule.class, GroupsStoreModule.class, GroupsUseCaseModule.class, GroupsPresenterModule.class, GroupsBinderModule.class, };

  public GroupsModule$$ModuleAdapter() {
    super(GroupsModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public GroupsModule newModule() {
    return new GroupsModule();
  }
}
