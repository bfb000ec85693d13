/*
 * Wraps a single Notification in a public, mutable field.
 */
package unnamed;

import sh.whisper.whipser.notification.model.Notification;

public class NotificationWrapper {

    public Notification notification;

    public NotificationWrapper(Notification notification) {
        this.notification = notification;
    }
}
