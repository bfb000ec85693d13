/*
 * Provides the six feed network clients as singletons and declares them as injection targets, with
 * HttpClientModule included so that their HTTP dependencies resolve. Each provider simply calls
 * the no-argument constructor.
 */
package sh.whisper.whipser.feed.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.feed.client.LatestFeedClient;
import sh.whisper.whipser.feed.client.NearbyFeedClient;
import sh.whisper.whipser.feed.client.PopularFeedClient;
import sh.whisper.whipser.feed.client.RepliesClient;
import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.feed.client.WhisperTrackerClient;

/**
 * Being a library module lets the graph leave some provisions unused without failing validation,
 * and the injects list lets Dagger inject these client classes.
 */
@Module(includes = HttpClientModule.class, injects = { LatestFeedClient.class, NearbyFeedClient.class,
                                                       PopularFeedClient.class, WhisperClient.class,
                                                       RepliesClient.class, WhisperTrackerClient.class }, library = true)
public class FeedClientModule {

    // With @Singleton, the graph builds one instance and hands it to every consumer.
    @Provides
    @Singleton
    public LatestFeedClient provideLatestFeedClient() {
        return new LatestFeedClient();
    }

    @Provides
    @Singleton
    public NearbyFeedClient provideNearbyFeedClient() {
        return new NearbyFeedClient();
    }

    @Provides
    @Singleton
    public PopularFeedClient providePopularFeedClient() {
        return new PopularFeedClient();
    }

    @Provides
    @Singleton
    public WhisperClient provideWhisperClient() {
        return new WhisperClient();
    }

    @Provides
    @Singleton
    public RepliesClient provideRepliesClient() {
        return new RepliesClient();
    }

    // The tracker client follows the same singleton pattern as the feed clients above.
    @Provides
    @Singleton
    public WhisperTrackerClient provideWhisperTrackerClient() {
        return new WhisperTrackerClient();
    }

}
