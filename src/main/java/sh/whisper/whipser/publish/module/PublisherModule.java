/*
 * Library module that provides one instance of each of the four publishers through their
 * no-argument constructors. It also holds a static EventBus that is reachable only through
 * getInstance, not through the graph.
 */
package sh.whisper.whipser.publish.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.publish.usecase.FlagPublisher;
import sh.whisper.whipser.publish.usecase.HeartPublisher;
import sh.whisper.whipser.publish.usecase.ReplyPublisher;
import sh.whisper.whipser.publish.usecase.WhisperPublisher;

import de.greenrobot.event.EventBus;

@Module(library = true)
public class PublisherModule {

    private static final EventBus instance = new EventBus();

    public static EventBus getInstance() {
        return instance;
    }

    @Provides
    @Singleton
    public FlagPublisher providesFlagPublisher() {
        return new FlagPublisher();
    }

    @Provides
    @Singleton
    public HeartPublisher providesHeartPublisher() {
        return new HeartPublisher();
    }

    @Provides
    @Singleton
    public ReplyPublisher providesReplyPublisher() {
        return new ReplyPublisher();
    }

    @Provides
    @Singleton
    public WhisperPublisher providesWhisperPublisher() {
        return new WhisperPublisher();
    }

}
