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
     * A message saved for the first time (flag true) clears the input and is added at the end; a
     * resent one (flag false) is already listed and has its row updated.
     */
    public Void onCreated(Result<Boolean> b) {
        if (b.getResult()) {
            MessageModel messageModel = presenter.buildMessageModel(message, true);
            if (sendOptions.read) {
                presenter.chatView.clearInput();
                presenter.chatView.insertMessage(messageModel);
            } else {
                presenter.chatView.updateMessage(messageModel);
            }
        }
        return null;
    }
}
