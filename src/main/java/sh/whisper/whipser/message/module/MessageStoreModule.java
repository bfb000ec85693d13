/*
 * Library module that supplies one MessageStore per graph. LinkOrphanedMessageJob uses this store
 * to load and update messages.
 */
package sh.whisper.whipser.message.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.message.store.MessageStore;

@Module(library = true)
public class MessageStoreModule {

    @Provides @Singleton
    public MessageStore provideMessageStore() {
        MessageStore store = new MessageStore();
        return store;
    }
}
