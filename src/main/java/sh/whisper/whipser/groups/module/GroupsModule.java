package sh.whisper.whipser.groups.module;

import dagger.Module;

/**
 * All group wiring for the app graph: clients, store, use cases, presenters and binders, each
 * with the injection targets of its own module.
 */
@Module(includes = {GroupsClientModule.class, GroupsStoreModule.class, GroupsUseCaseModule.class,
        GroupsPresenterModule.class, GroupsBinderModule.class})
public class GroupsModule {
}
