/*
 * Tells the graph how to build a WhispersStore; the Singleton scope gives each graph one shared
 * store.
 */
package sh.whisper.whipser.feed.module;

import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.feed.store.WhispersStore;

@dagger.Module(library = true)
public class FeedStoreModule {
    @Provides @Singleton
    public WhispersStore provideWhispersStore() {
        return new WhispersStore();
    }
}
