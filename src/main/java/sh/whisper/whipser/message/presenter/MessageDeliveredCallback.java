package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Message;

import unnamed.Result;
import unnamed.Continuation;

class MessageDeliveredCallback implements Continuation<Boolean, Void> {
    final ChatPresenter presenter;
    final Message message;

    MessageDeliveredCallback(ChatPresenter presenter, Message message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public Void then(Result<Boolean> booleanResult) {
        return onDelivered(booleanResult);
    }

    public Void onDelivered(Result<Boolean> b) {
        // Updates the existing row in place, never appends, and only when the result is true. A
        // null result throws.
        if (b.getResult().equals(true)) {
            presenter.chatView.updateMessage(presenter.toMessageModel(message));
        }
        return null;
    }
}
