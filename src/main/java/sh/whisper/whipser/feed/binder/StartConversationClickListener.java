/*
 * On click, refreshes the current user and then runs the conversation callback on the UI thread,
 * since it shows toasts and starts an activity. Finally it passes the task to a logging
 * transformer keyed by the binder's name.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.LoggingTransformer;
import unnamed.Result;

class StartConversationClickListener implements View.OnClickListener {
    final WhisperCardMessageBinder binder;

    StartConversationClickListener(WhisperCardMessageBinder binder) {
        this.binder = binder;
    }

    @Override public void onClick(View v) {
        UserLocator.getInstance().refreshUser()
                .continueWith(new StartConversationCallback(this), Result.UI_THREAD_EXECUTOR)
                .continueWithTask(LoggingTransformer.forKey("WhisperCardMessageBinder.startConversation"));
    }
}
