/*
 * Dagger module supplying one shared UserGroupsStore built with its no-argument constructor, with
 * StorageModule's bindings available when UserGroupsStore's members are injected.
 */
package sh.whisper.whipser.groups.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.StorageModule;
import sh.whisper.whipser.groups.store.UserGroupsStore;

@Module(
        includes = { StorageModule.class },
        injects = { UserGroupsStore.class }
)
public class GroupsStoreModule {
    @Provides @Singleton
    public UserGroupsStore getUserGroupsStore() {
        return new UserGroupsStore();
    }
}
