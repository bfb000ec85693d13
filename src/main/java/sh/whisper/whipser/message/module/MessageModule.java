/*
 * Root Dagger module of the message feature. It declares the injectable classes, pulls in the
 * user, location, job, store, gossip, locator, client and HTTP modules, and provides six use-case
 * singletons. A single static EventBus, created when the class loads, is shared outside the graph.
 * MessageCreator receives it here, GossipModule passes it to GossipReceiver, and
 * LinkConversationCallback posts to it.
 */
package sh.whisper.whipser.message.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.common.module.JobManagerModule;
import sh.whisper.whipser.common.module.LocationModule;
import sh.whisper.whipser.message.fragment.ConversationsFragment;
import sh.whisper.whipser.message.job.LinkOrphanedMessageJob;
import sh.whisper.whipser.message.presenter.ChatPresenter;
import sh.whisper.whipser.message.presenter.ConversationsPresenter;
import sh.whisper.whipser.message.presenter.MessageCountPresenter;
import sh.whisper.whipser.message.presenter.StickerPresenter;
import sh.whisper.whipser.message.usecase.ConversationHolder;
import sh.whisper.whipser.message.usecase.ConversationUpdater;
import sh.whisper.whipser.message.usecase.ConversationsFinder;
import sh.whisper.whipser.message.usecase.DraftService;
import sh.whisper.whipser.message.usecase.GossipReceiver;
import sh.whisper.whipser.message.usecase.MessageCreator;
import sh.whisper.whipser.message.usecase.MessageUpdater;
import sh.whisper.whipser.message.usecase.MessagesFinder;
import sh.whisper.whipser.user.module.UserModule;

import de.greenrobot.event.EventBus;

/**
 * This module is not a library module, unlike the ones it includes. Dagger's graph validation
 * therefore expects each of its provides methods to be used by some injected class.
 */
@Module(
        injects = {
                ChatPresenter.class,
                ConversationsFinder.class,
                ConversationsPresenter.class,
                DraftService.class,
                GossipReceiver.class,
                MessagesFinder.class,
                MessageCreator.class,
                MessageUpdater.class,
                ConversationHolder.class,
                ConversationUpdater.class,
                MessageCountPresenter.class,
                LinkOrphanedMessageJob.class,
                ConversationsFragment.class,
                StickerPresenter.class,
        },
        includes = {
                UserModule.class,
                LocationModule.class,
                JobManagerModule.class,
                MessageStoreModule.class,
                GossipModule.class,
                ConversationLocatorModule.class,
                MessageClientModule.class,
                HttpClientModule.class,
        }
)
public class MessageModule {

    // The bus is static rather than a binding, so every graph and any caller of getEventBus see
    // the same bus, even code that is not injected.
    private static EventBus eventBus = new EventBus();
    public static EventBus getEventBus() {
        return eventBus;
    }

    // @Singleton makes the graph call each provide method at most once and reuse the result.
    @Provides
    @Singleton
    public MessagesFinder provideMessagesFinder() {
        return new MessagesFinder();
    }

    // MessageCreator is the only use case here built with the event bus.
    @Provides
    @Singleton
    public MessageCreator provideMessageCreator() {
        return new MessageCreator(eventBus);
    }

    @Provides
    @Singleton
    public DraftService provideDraftService() {
        return new DraftService();
    }

    @Provides
    @Singleton
    public ConversationUpdater provideConversationUpdater() {
        return new ConversationUpdater();
    }

    @Provides
    @Singleton
    public ConversationsFinder provideConversationsFinder() {
        return new ConversationsFinder();
    }

    @Provides
    @Singleton
    public MessageUpdater provideMessageUpdater() {
        return new MessageUpdater();
    }
}
