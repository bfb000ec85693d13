/*
 * Dagger module for publishing. It pulls in the shared image, job manager, HTTP, feed, flag and
 * PublishLib modules, and lists the publishers, jobs, image manager and clients that the graph may
 * inject into. It also provides single instances of PublishImageClient, PublishClient and
 * ImageManager. Providers for the four publisher types live in PublisherModule, which this module
 * does not include.
 */
package sh.whisper.whipser.publish.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.common.module.ImageModule;
import sh.whisper.whipser.common.module.JobManagerModule;
import sh.whisper.whipser.feed.module.FeedClientModule;
import sh.whisper.whipser.feed.module.FeedStoreModule;
import sh.whisper.whipser.feed.module.FlagModule;
import sh.whisper.whipser.publish.client.PublishClient;
import sh.whisper.whipser.publish.client.PublishImageClient;
import sh.whisper.whipser.publish.job.PublishFlagJob;
import sh.whisper.whipser.publish.job.PublishHeartJob;
import sh.whisper.whipser.publish.job.PublishWhisperJob;
import sh.whisper.whipser.publish.usecase.FlagPublisher;
import sh.whisper.whipser.publish.usecase.HeartPublisher;
import sh.whisper.whipser.publish.usecase.ImageManager;
import sh.whisper.whipser.publish.usecase.ReplyPublisher;
import sh.whisper.whipser.publish.usecase.WhisperPublisher;

/**
 * Because the module is complete by default, every dependency of each injects class must be met by
 * these includes or by this module's providers.
 */
@Module(
        includes = {
                ImageModule.class,
                JobManagerModule.class,
                FeedClientModule.class,
                FeedStoreModule.class,
                FlagModule.class,
                HttpClientModule.class,
                PublishLib.class
        },
        injects = {
                ReplyPublisher.class,
                FlagPublisher.class,
                HeartPublisher.class,
                WhisperPublisher.class,
                PublishWhisperJob.class,
                PublishHeartJob.class,
                PublishFlagJob.class,
                ImageManager.class,
                PublishClient.class,
                PublishImageClient.class
        }
)
public class PublishModule {
    // @Singleton makes the graph keep the one result of self() on a freshly built client.
    @Provides @Singleton
    public PublishImageClient providePublishImageClient() {
        return new PublishImageClient().self();
    }

    // Built with its no-argument constructor and shared by every injection site in the graph.
    @Provides @Singleton
    public PublishClient providePublishClient() {
        return new PublishClient();
    }

    @Provides @Singleton
    public ImageManager imageManager() {
        return new ImageManager();
    }
}
