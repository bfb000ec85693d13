/*
 * Acts as the first step of the finder's page chain: given the user's WhisperAuth, it asks the
 * client for notifications at the stored offset and returns the pending result. Cancellation is
 * checked before the request, so a cancelled load never reaches the client.
 */
package sh.whisper.whipser.notification.usecase;

import sh.whisper.whipser.notification.model.Notifications;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class FetchNotificationsFunction implements Continuation {

    final NotificationsFinder finder;
    final CancelFlag query;
    final int offset;

    FetchNotificationsFunction(NotificationsFinder finder, CancelFlag cancelFlag, int offset) {
        this.finder = finder;
        this.query = cancelFlag;
        this.offset = offset;
    }

    @Override
    public Object then(Result input) {
        return fetchResult(input);
    }

    public Result<Notifications> fetchResult(Result<WhisperAuth> input) {
        if (query.isCancelled()) {
            return Result.cancelled();
        }

        WhisperAuth whisperAuth = input.getResult();

        // The client completes this Deferred later; returning deferred.get() hands the pending
        // Result to the chain, which runs CacheNotificationsFunction only once it succeeds.
        Deferred<Notifications> deferred = Deferred.create();
        finder.client.fetchNotifications(whisperAuth, offset, deferred);
        return deferred.get();
    }

}
