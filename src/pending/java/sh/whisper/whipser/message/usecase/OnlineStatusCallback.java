package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.WApplication;

import unnamed.Continuation;
import unnamed.Result;

/**
 * Continuation step that reports the app as online or offline once the preceding task has
 * completed.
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

        // Incomplete results pass through untouched, with no notification sent.
        if (result.isCompleted()) {
            if (online) {
                WApplication.getInstance().notifyOnline();
            } else {
                WApplication.getInstance().notifyOffline();
            }
        }

        // The incoming result is returned as is, so the chain sees the same outcome.
        return lastResult;
    }
}
