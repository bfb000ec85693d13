package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Message;

import unnamed.Result;
import unnamed.Continuation;

class PendingMessageAddCallback implements Continuation<Boolean, Void> {
    final ChatPresenter presenter;
    final Message message;

    PendingMessageAddCallback(ChatPresenter presenter, Message message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public Void then(Result<Boolean> booleanResult) {
        return onResult(booleanResult);
    }

    public Void onResult(Result<Boolean> b) {
        // Unboxing a null result throws. When the result is false the view is unchanged.
        if (b.getResult()) {
            presenter.chatView.insertMessage(presenter.toMessageModel(message));
        }
        return null;
    }
}
