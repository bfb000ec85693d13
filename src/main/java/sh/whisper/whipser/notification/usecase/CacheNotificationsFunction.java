/*
 * Acts as the second step of the finder's page chain: it takes the fetched Notifications, writes
 * their items to the store and passes the same container on. A first page replaces the cache and
 * later pages are added to it. A set cancel flag stops the step before anything is written.
 */
package sh.whisper.whipser.notification.usecase;

import sh.whisper.whipser.notification.model.Notifications;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class CacheNotificationsFunction implements Continuation {

    final NotificationsFinder finder;
    final CancelFlag query;
    final int offset;

    CacheNotificationsFunction(NotificationsFinder finder, CancelFlag cancelFlag, int offset) {
        this.finder = finder;
        this.query = cancelFlag;
        this.offset = offset;
    }

    @Override
    public Object then(Result input) {
        return cacheResult(input);
    }

    public Result<Notifications> cacheResult(Result<Notifications> input) {
        if (query.isCancelled()) {
            return Result.cancelled();
        }

        Notifications container = input.getResult();

        // Offset 0 means a fresh load, so the old rows are cleared before saving; with offset 20,
        // say, the new page is appended to what is already cached.
        if (offset == 0) {
            finder.store.clearNotifications();
        }

        finder.store.saveNotifications(container.getItems());

        return Result.forResult(container);
    }

}
