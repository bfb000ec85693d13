/*
 * Declares the root Dagger module. It can inject WApplication and ServiceStarter members and
 * gathers the job, location, gossip, publisher, groups and user modules into one graph, with no
 * provider methods of its own.
 */
package sh.whisper.whipser.common.module;

import dagger.Module;

import sh.whisper.whipser.ServiceStarter;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.groups.module.GroupsUseCaseModule;
import sh.whisper.whipser.message.module.GossipModule;
import sh.whisper.whipser.publish.module.PublisherModule;
import sh.whisper.whipser.user.module.UserModule;

@Module(
    injects = {
        WApplication.class,
        ServiceStarter.class
    },
    includes = {
        JobManagerModule.class,
        LocationModule.class,
        GossipModule.class,
        PublisherModule.class,
        GroupsUseCaseModule.class,
        UserModule.class
    }
)
public class ApplicationModule {}
