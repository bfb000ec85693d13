package sh.whisper.whipser.notification.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.notification.client.NotificationsClient;
import sh.whisper.whipser.notification.presenter.NotificationCountPresenter;
import sh.whisper.whipser.notification.store.NotificationsStore;
import sh.whisper.whipser.notification.usecase.NotificationsFinder;

import de.greenrobot.event.EventBus;

/**
 * Notification client and store; the bus carries notifications pushed while the app is in front.
 */
@Module(
        injects = {NotificationsFinder.class, NotificationsClient.class, NotificationCountPresenter.class},
        includes = HttpClientModule.class
)
public class NotificationModule {

    private static final EventBus eventBus = new EventBus();

    public static EventBus getInstance() {
        return eventBus;
    }

    @Provides
    @Singleton
    public NotificationsClient providesClient() {
        return new NotificationsClient();
    }

    @Provides
    @Singleton
    public NotificationsStore providesStore() {
        return new NotificationsStore();
    }
}
