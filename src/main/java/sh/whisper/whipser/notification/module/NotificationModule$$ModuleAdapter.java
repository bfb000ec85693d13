package sh.whisper.whipser.notification.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.notification.client.NotificationsClient;
import sh.whisper.whipser.notification.store.NotificationsStore;

/**
 * A manifest of {@code @Provides} methods for NotificationModule.
 */
public final class NotificationModule$$ModuleAdapter extends ModuleAdapter<NotificationModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.notification.usecase.NotificationsFinder",
      "members/sh.whisper.whipser.notification.client.NotificationsClient",
      "members/sh.whisper.whipser.notification.presenter.NotificationCountPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {
    HttpClientModule.class,
  };

  public NotificationModule$$ModuleAdapter() {
    super(NotificationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public NotificationModule newModule() {
    return new NotificationModule();
  }

  @Override public void getBindings(BindingsGroup map, final NotificationModule module) {
    // The keys must match what NotificationsFinder$$InjectAdapter and
    // NotificationCountPresenter$$InjectAdapter request.
    map.contributeProvidesBinding("sh.whisper.whipser.notification.client.NotificationsClient",
        new ProvidesBinding<NotificationsClient>("sh.whisper.whipser.notification.client.NotificationsClient",
            true, "sh.whisper.whipser.notification.module.NotificationModule", "providesClient") {
          @Override public NotificationsClient get() {
            return module.providesClient();
          }
        });
    map.contributeProvidesBinding("sh.whisper.whipser.notification.store.NotificationsStore",
        new ProvidesBinding<NotificationsStore>("sh.whisper.whipser.notification.store.NotificationsStore",
            true, "sh.whisper.whipser.notification.module.NotificationModule", "providesStore") {
          @Override public NotificationsStore get() {
            return module.providesStore();
          }
        });
  }
}
