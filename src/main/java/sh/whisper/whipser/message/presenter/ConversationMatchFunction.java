package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;

import unnamed.Result;
import unnamed.Continuation;

class ConversationMatchFunction implements Continuation<Conversation, Result<Boolean>> {
    final ChatPresenter presenter;
    final Message message;

    ConversationMatchFunction(ChatPresenter presenter, Message message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public Result<Boolean> then(Result<Conversation> conversationResult) {
        return matchConversation(conversationResult);
    }

    /**
     * True only when the loaded conversation has an _id equal to message.localCid. A null
     * conversation or id gives false. The returned result is always already complete.
     */
    public Result<Boolean> matchConversation(Result<Conversation> c) {
        Conversation conversation = c.getResult();
        return conversation != null && conversation._id != null && conversation._id.equals(
                message.localCid) ? Result.forResult(true) : Result.forResult(false);
    }
}
