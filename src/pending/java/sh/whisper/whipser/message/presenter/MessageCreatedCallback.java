package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.model.MessageModel;
import sh.whisper.whipser.message.usecase.MessageReadState;

import unnamed.Result;
import unnamed.Continuation;

class MessageCreatedCallback implements Continuation<Boolean, Void> {
    final ChatPresenter presenter;
    final Message message;
    final MessageReadState sendOptions;

    MessageCreatedCallback(ChatPresenter presenter, Message message,
            MessageReadState sendOptions) {
        this.presenter = presenter;
        this.message = message;
        this.sendOptions = sendOptions;
    }

    @Override
    public Void then(Result<Boolean> booleanResult) {
        return onCreated(booleanResult);
    }

    /**
     * On success a read message refreshes the view first and then updates its row. An unread
     * message is appended instead.
     */
    public Void onCreated(Result<Boolean> b) {
        if (b.getResult()) {
            MessageModel messageModel = presenter.newMessageModel(message, true);
            if (sendOptions.read) {
                presenter.chatView.refresh();
                presenter.chatView.updateMessage(messageModel);
            } else {
                presenter.chatView.appendMessage(messageModel);
            }
        }
        return null;
    }
}
