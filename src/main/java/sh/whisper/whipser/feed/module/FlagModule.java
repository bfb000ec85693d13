/*
 * Provides the flag store and the flag-whisper use case to the graph; both methods are Singleton,
 * so each graph shares one instance of each.
 */
package sh.whisper.whipser.feed.module;

import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.feed.store.FlagStore;
import sh.whisper.whipser.feed.usecase.FlagWhisper;

@dagger.Module(library = true)
public class FlagModule {
    @Provides @Singleton
    public FlagStore provideFlagStore() {
        return new FlagStore();
    }

    @Provides @Singleton
    public FlagWhisper provideFlagWhisper() {
        return new FlagWhisper();
    }
}
