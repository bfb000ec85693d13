/*
 * Binds the MessageClient interface to a single MessageClientImpl. MessageClientImpl is listed
 * under injects, so its members can be injected within this graph.
 */
package sh.whisper.whipser.message.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.message.client.MessageClient;
import sh.whisper.whipser.message.client.MessageClientImpl;

@Module(
        injects = MessageClientImpl.class,
        library = true,
        includes = HttpClientModule.class
)
public class MessageClientModule {

    @Provides @Singleton
    public MessageClient provideMessageClient() {
        return new MessageClientImpl();
    }
}
