package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

/**
 * Completion step that reports whether deleting a conversation succeeded back to the presenter of
 * the callback it was created for.
 */
class ConversationFavoriteCallback implements Continuation {
    final ConversationOpenCallback owner;
    final Conversation conversation;

    ConversationFavoriteCallback(ConversationOpenCallback owner, Conversation conversation) {
        this.owner = owner;
        this.conversation = conversation;
    }

    @Override
    public Object then(Result result) {
        return onCompleted(result);
    }

    public Void onCompleted(Result<Void> result) {
        // Success is reported as true exactly when the result did not fail; a failed result still
        // reaches the presenter, as false.
        owner.presenter.notifyConversationChanged(conversation, !result.isFaulted());
        return null;
    }
}
