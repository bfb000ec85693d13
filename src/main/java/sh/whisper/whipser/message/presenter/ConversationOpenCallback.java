package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Result;
import unnamed.Continuation;

class ConversationOpenCallback implements Continuation<Conversation, Result<Void>> {
    final ChatPresenter presenter;

    ConversationOpenCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Result<Void> then(Result<Conversation> conversationResult) {
        return onConversation(conversationResult);
    }

    /**
     * With a conversation, it deletes that conversation and then reports the outcome on the UI
     * thread, returning that chain. Without one, it notifies the opener with null and true and
     * returns a finished result.
     */
    public Result<Void> onConversation(Result<Conversation> c) {
        Conversation conversation = c.getResult();
        if (conversation != null) {
            return presenter.conversationUpdater.unarchive(conversation)
                    .continueWith(new ConversationFavoriteCallback(this, conversation), Result.UI_THREAD_EXECUTOR);
        } else {
            presenter.notifyConversationChanged(conversation, true);
        }
        return Result.forResult((Void) null);
    }
}
