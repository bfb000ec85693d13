/*
 * Dagger library module that builds one ConversationLocator per graph, with no arguments. The
 * client and store modules it includes join the same graph.
 */
package sh.whisper.whipser.message.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.message.usecase.ConversationLocator;

@Module(
        injects = ConversationLocator.class,
        library = true,
        includes = {
                MessageClientModule.class,
                MessageStoreModule.class,
        }
)
public class ConversationLocatorModule {

    @Provides @Singleton
    public ConversationLocator providesConversationLocator() {
        ConversationLocator c = new ConversationLocator();
        return c;
    }
}
