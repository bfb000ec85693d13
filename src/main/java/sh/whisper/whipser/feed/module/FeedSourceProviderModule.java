/*
 * Supplies one shared FeedSourceProvider and pulls in the feed and mine client modules it depends
 * on.
 */
package sh.whisper.whipser.feed.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.feed.usecase.FeedSourceProvider;
import sh.whisper.whipser.mine.module.MineClientModule;

@Module(includes = {FeedClientModule.class, MineClientModule.class}, injects = FeedSourceProvider.class, library = true)
public class FeedSourceProviderModule {

    // @Singleton means the graph creates a single FeedSourceProvider through the no-argument
    // constructor and reuses it for every consumer.
    @Provides
    @Singleton
    public FeedSourceProvider provideFeedSourceProvider() {
        return new FeedSourceProvider();
    }

}
