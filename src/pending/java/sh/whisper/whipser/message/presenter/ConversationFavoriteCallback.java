package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

/**
 * Completion step that reports whether a conversation's favorite change succeeded back to the
 * presenter of the holder it was created for.
 */
class ConversationFavoriteCallback implements Continuation {
    final ConversationHolder owner;
    final Conversation conversation;

    ConversationFavoriteCallback(ConversationHolder owner, Conversation conversation) {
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
        ChatPresenter.access$3600(owner.presenter, conversation, !result.isFaulted());
        return null;
    }
}
