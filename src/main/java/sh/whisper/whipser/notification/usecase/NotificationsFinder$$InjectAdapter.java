/*
 * Dagger binding that both creates NotificationsFinder instances and fills their client and store
 * fields. attach must run first, because it looks up the two bindings by key, and injectMembers
 * and get then read them. getDependencies reports both bindings as members-injection dependencies
 * so that the linker resolves them.
 */
package sh.whisper.whipser.notification.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.notification.client.NotificationsClient;
import sh.whisper.whipser.notification.store.NotificationsStore;

/**
 * Injection adapter for Dagger. members/sh.whisper.whipser.notification.usecase.NotificationsFinder
 */
public final class NotificationsFinder$$InjectAdapter extends Binding implements MembersInjector, Provider {

    private Binding<NotificationsClient> clientBinding;
    private Binding<NotificationsStore> storeBinding;

    public NotificationsFinder$$InjectAdapter() {
        // The first key lets this binding provide NotificationsFinder itself and the second serves
        // members injection; false marks it as not a singleton.
        super("sh.whisper.whipser.notification.usecase.NotificationsFinder", "members/sh.whisper.whipser.notification.usecase.NotificationsFinder", false, NotificationsFinder.class);
    }

    @Override
    public void injectMembers(Object object) {
        NotificationsFinder objectNotificationsFinder = (NotificationsFinder) object;
        // Both fields are taken from their bindings on every call, replacing any values already
        // set.
        objectNotificationsFinder.client = clientBinding.get();
        objectNotificationsFinder.store = storeBinding.get();
    }

    @Override
    public void attach(Linker linker) {
        clientBinding = (Binding<NotificationsClient>) linker.requestBinding("sh.whisper.whipser.notification.client.NotificationsClient", NotificationsFinder.class, getClass().getClassLoader());
        storeBinding = (Binding<NotificationsStore>) linker.requestBinding("sh.whisper.whipser.notification.store.NotificationsStore", NotificationsFinder.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(clientBinding);
        injectMembersBindings.add(storeBinding);
    }

    @Override
    public NotificationsFinder get() {
        // The NotificationsFinder constructor already calls WApplication.inject(this), and
        // injectMembers then sets both fields again on the new instance.
        NotificationsFinder result = new NotificationsFinder();
        injectMembers(result);
        return result;
    }

}
