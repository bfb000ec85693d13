package sh.whisper.whipser.message.presenter;

import java.util.List;

import sh.whisper.whipser.message.model.Message;

import unnamed.Result;
import unnamed.Continuation;

class MessageAppendCallback implements Continuation<List<Message>, Void> {
    final ChatPresenter presenter;

    MessageAppendCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void then(Result<List<Message>> messages) {
        return appendMessages(messages);
    }

    /**
     * Appends each message on its own, in list order. A null result list throws.
     */
    public Void appendMessages(Result<List<Message>> b) {
        for (Message message : b.getResult()) {
            presenter.chatView.updateMessage(presenter.toMessageModel(message));
        }
        return null;
    }
}
