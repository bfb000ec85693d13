/*
 * Dagger module that provides shared single instances of GroupsClient and UserGroupsClient and
 * draws on HttpClientModule's bindings. It lists GroupFeedClient along with both clients as
 * injection targets.
 */
package sh.whisper.whipser.groups.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.groups.client.GroupFeedClient;
import sh.whisper.whipser.groups.client.GroupsClient;
import sh.whisper.whipser.groups.client.UserGroupsClient;

@Module(
        includes = {
                HttpClientModule.class,
        },
        injects = {
                GroupsClient.class,
                UserGroupsClient.class,
                GroupFeedClient.class,
        }
)
public class GroupsClientModule {

    // @Singleton makes the graph call this once and reuse the result.
    @Provides @Singleton
    public GroupsClient providesGroupsClient() {
        return new GroupsClient();
    }

    @Provides @Singleton
    public UserGroupsClient providesUserGroupsClient() {
        return new UserGroupsClient();
    }
}
