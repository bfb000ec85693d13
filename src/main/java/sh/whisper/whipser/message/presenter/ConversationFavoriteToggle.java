package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Result;
import unnamed.Continuation;

class ConversationFavoriteToggle implements Continuation<Conversation, Result<Void>> {
    final ChatPresenter presenter;

    ConversationFavoriteToggle(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Result<Void> then(Result<Conversation> conversationResult) {
        return toggleFavorite(conversationResult);
    }

    /**
     * Flips the stored favorite flag, and a null conversation throws. After success the presenter
     * resubscribes to conversation updates on the UI thread.
     */
    public Result<Void> toggleFavorite(Result<Conversation> c1) {
        Conversation conversation = c1.getResult();
        return presenter.conversationUpdater
                .setRead(conversation, !conversation.favorite)
                .onSuccess(new FavoriteToggleCallback(this), Result.UI_THREAD_EXECUTOR);
    }
}
