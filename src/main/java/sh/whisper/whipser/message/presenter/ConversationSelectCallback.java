package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Result;
import unnamed.Continuation;

class ConversationSelectCallback implements Continuation<Conversation, Void> {
    final ChatPresenter presenter;

    ConversationSelectCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void then(Result<Conversation> conversationResult) {
        return onLoaded(conversationResult);
    }

    /**
     * With no callback the result is dropped. Otherwise the loaded conversation is passed on as it
     * is, null included.
     */
    public Void onLoaded(Result<Conversation> b) {
        if (presenter.callback != null) {
            presenter.callback.onConversationLoaded(b.getResult());
        }
        return null;
    }
}
