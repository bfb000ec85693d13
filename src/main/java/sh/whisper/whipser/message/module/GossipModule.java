/*
 * Provides one GossipReceiver per graph, built on MessageModule's static event bus. The receiver
 * therefore shares that bus with MessageCreator and with LinkConversationCallback's posts.
 */
package sh.whisper.whipser.message.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.JobManagerModule;
import sh.whisper.whipser.message.usecase.GossipReceiver;

@Module(
        injects = GossipReceiver.class,
        library = true,
        includes = {
                MessageStoreModule.class,
                JobManagerModule.class,
                ConversationLocatorModule.class,
        }
)
public class GossipModule {

    @Provides @Singleton
    public GossipReceiver provideGossipReceiver() {
        return new GossipReceiver(MessageModule.getEventBus());
    }
}
