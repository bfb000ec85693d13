package sh.whisper.whipser.notification.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.notification.store.NotificationsStore;

/**
 * Members injection for NotificationCountPresenter, which is built by its callers with a context.
 */
public final class NotificationCountPresenter$$InjectAdapter extends Binding<NotificationCountPresenter>
    implements MembersInjector<NotificationCountPresenter> {
  private Binding<NotificationsStore> storeBinding;

  public NotificationCountPresenter$$InjectAdapter() {
    super(null, "members/sh.whisper.whipser.notification.presenter.NotificationCountPresenter",
        NOT_SINGLETON, NotificationCountPresenter.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    storeBinding = (Binding<NotificationsStore>) linker.requestBinding(
        "sh.whisper.whipser.notification.store.NotificationsStore", NotificationCountPresenter.class,
        getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(storeBinding);
  }

  @Override public void injectMembers(NotificationCountPresenter object) {
    object.store = storeBinding.get();
  }
}
