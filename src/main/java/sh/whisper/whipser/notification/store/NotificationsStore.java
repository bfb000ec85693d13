/*
 * Keeps notifications in a local database whose only registered entity is Notification, and offers
 * listing, saving, clearing and counting over that table. Every operation goes through
 * getCompartment from DatabaseHolder, which is given the database name and schema version 2.
 */
package sh.whisper.whipser.notification.store;

import android.database.Cursor;

import java.util.List;

import nl.qbusict.cupboard.Cupboard;

import sh.whisper.whipser.notification.model.Notification;

import unnamed.DatabaseHolder;
import unnamed.IoUtils;

public class NotificationsStore extends DatabaseHolder {

    @Override
    protected String getDatabaseName() {
        return "notifications.db";
    }

    @Override
    protected int getVersion() {
        return 2;
    }

    @Override
    protected void registerEntities(Cupboard cupboard) {
        cupboard.register(Notification.class);
    }

    public List<Notification> getNotifications() {
        return getCompartment()
                .query(Notification.class)
                .list();
    }

    public void clearNotifications() {
        // The selection "1" is true for every row, so this deletes all stored notifications.
        getCompartment().delete(Notification.class, "1");
    }

    public void saveNotifications(List<Notification> notifications) {
        getCompartment().put(notifications);
    }

    public void saveNotification(Notification notification) {
        getCompartment().put(notification);
    }

    /**
     * Counts stored notifications whose ts is strictly greater than since, using a count(*)
     * projection; a row with ts equal to since is not counted, and a cursor with no first row
     * yields 0.
     */
    public int countSince(long since) {
        Cursor cursor = null;

        try {
            cursor = getCompartment()
                    .query(Notification.class)
                    .withSelection("ts > ?", String.valueOf(since))
                    .withProjection("count(*)")
                    .getCursor();

            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return 0;
            }
        } finally {
            // Closing in finally releases the cursor on both return paths and when the query
            // throws; cursor can still be null here if the query failed before assignment.
            IoUtils.closeCursor(cursor);
        }
    }

}
