/*
 * Passes its incoming Result through unchanged and reports a failure to the application's
 * analytics.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.WApplication;

import unnamed.Continuation;
import unnamed.Result;

/**
 * Last step of a block or delete: tracks a failed server call, blocks and deletes apart.
 */
class OnlineStatusCallback implements Continuation<Void, Result<Void>> {
    final ConversationUpdater updater;
    final boolean online;

    OnlineStatusCallback(ConversationUpdater updater, boolean online) {
        this.updater = updater;
        this.online = online;
    }

    @Override
    public Result<Void> then(Result<Void> result) {
        return updateOnlineStatus(result);
    }

    public Result<Void> updateOnlineStatus(Result<Void> result) {
        Result<Void> lastResult = result;
        if (result.isFaulted()) {
            // The online flag picks the event: true reports a failed block, false a failed delete;
            // a result that did not fail reports nothing.
            if (online) {
                WApplication.getAnalytics().trackBlockConversationFailed();
            } else {
                WApplication.getAnalytics().trackDeleteConversationFailed();
            }
        }
        // The same Result is returned, so a fault still reaches the next step after it has been
        // tracked.
        return lastResult;
    }
}
