/*
 * Reads every cached notification from the store and wraps the list in a Notifications container
 * with 0 as its second argument; the finder's loadCached runs this through Result.call.
 */
package sh.whisper.whipser.notification.usecase;

import java.util.List;
import java.util.concurrent.Callable;

import sh.whisper.whipser.notification.model.Notification;
import sh.whisper.whipser.notification.model.Notifications;

class LoadNotificationsCallable implements Callable {

    final NotificationsFinder finder;

    LoadNotificationsCallable(NotificationsFinder finder) {
        this.finder = finder;
    }

    @Override
    public Object call() {
        return loadNotifications();
    }

    public Notifications loadNotifications() {
        List<Notification> notifications = finder.store.getNotifications();
        return new Notifications(notifications, 0);
    }

}
