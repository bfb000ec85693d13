package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Message;

import unnamed.Result;
import unnamed.Continuation;

class ResendMessageAddCallback implements Continuation<Boolean, Void> {
    final ChatPresenter presenter;
    final Message message;

    ResendMessageAddCallback(ChatPresenter presenter, Message message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public Void then(Result<Boolean> booleanResult) {
        return onResult(booleanResult);
    }

    public Void onResult(Result<Boolean> b) {
        // A true result appends the resent message. A null result throws on unboxing.
        if (b.getResult()) {
            presenter.chatView.updateMessage(presenter.toMessageModel(message));
        }
        return null;
    }
}
