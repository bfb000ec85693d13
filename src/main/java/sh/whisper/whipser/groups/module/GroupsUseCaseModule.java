/*
 * Dagger module for the groups use cases. It gathers the client, store, flag, feed-store and
 * storage modules and names four use-case classes as injection targets. It also provides shared
 * UserGroupFinder and GroupsFinder instances.
 */
package sh.whisper.whipser.groups.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.StorageModule;
import sh.whisper.whipser.feed.module.FeedStoreModule;
import sh.whisper.whipser.feed.module.FlagModule;
import sh.whisper.whipser.groups.usecase.GroupFeedSource;
import sh.whisper.whipser.groups.usecase.GroupsFinder;
import sh.whisper.whipser.groups.usecase.UserGroupFinder;
import sh.whisper.whipser.groups.usecase.UserGroupsUpdater;

@Module(
        includes = {
                GroupsClientModule.class,
                GroupsStoreModule.class,
                FlagModule.class,
                FeedStoreModule.class,
                StorageModule.class
        },
        injects = {
                UserGroupsUpdater.class,
                UserGroupFinder.class,
                GroupFeedSource.class,
                GroupsFinder.class
        }
)
public class GroupsUseCaseModule {
    // @Singleton makes the graph build each finder once and reuse it for every injection site.
    @Provides
    @Singleton
    public UserGroupFinder provideUserGroupFinder() {
        return new UserGroupFinder();
    }

    @Provides
    @Singleton
    public GroupsFinder provideGroupsFinder() {
        return new GroupsFinder();
    }
}
