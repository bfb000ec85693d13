package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

/**
 * First step of a chain: once a conversation is available the updater blocks it, and the outcome
 * then goes to DraftUpdateCallback.
 */
class ConversationUpdateHandler implements Continuation {
    final ChatPresenter presenter;

    ConversationUpdateHandler(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object then(Result result) {
        return onCompleted(result);
    }

    public Result<Void> onCompleted(Result<Conversation> result) {
        // The value is read without checking whether this result failed, so a failed earlier step
        // passes on whatever getValue returns.
        Conversation conversation = result.getResult();
        // Returning the chained result lets callers wait for both the update and the notification.
        return presenter.conversationUpdater.archive(conversation)
                .continueWith(new DraftUpdateCallback(this, conversation), Result.UI_THREAD_EXECUTOR);
    }
}
