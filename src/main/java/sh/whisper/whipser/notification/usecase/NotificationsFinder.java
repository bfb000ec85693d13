/*
 * Provides notification data: loadCached reads what the store already holds, while load and
 * loadPage fetch from the server and cache what comes back. A page load chains three steps:
 * getting the user's auth, fetching with FetchNotificationsFunction, then storing with
 * CacheNotificationsFunction. Each step runs only when the one before it succeeded.
 */
package sh.whisper.whipser.notification.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.notification.client.NotificationsClient;
import sh.whisper.whipser.notification.model.Notifications;
import sh.whisper.whipser.notification.store.NotificationsStore;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.CancelFlag;
import unnamed.Result;

public class NotificationsFinder {

    @Inject NotificationsStore store;
    @Inject NotificationsClient client;

    public NotificationsFinder() {
        WApplication.inject(this);
    }

    public Result<Notifications> loadCached(CancelFlag cancelFlag) {
        return Result.call(new LoadNotificationsCallable(this));
    }

    public Result<Notifications> load(CancelFlag cancelFlag) {
        // Offset 0 also makes CacheNotificationsFunction clear the cache before saving, so load
        // replaces rather than appends.
        return loadPage(0, cancelFlag);
    }

    public Result<Notifications> loadPage(int offset, CancelFlag cancelFlag) {
        // Both steps get the same cancelFlag and offset, so cancelling stops the fetch or, if the
        // fetch has already finished, the caching.
        return UserLocator.getInstance().getWhisperAuth()
                .onSuccessTask(new FetchNotificationsFunction(this, cancelFlag, offset))
                .onSuccessTask(new CacheNotificationsFunction(this, cancelFlag, offset));
    }

}
