package sh.whisper.whipser.message.presenter;

import unnamed.Result;
import unnamed.Continuation;

class MessageCountCallback implements Continuation<Integer, Void> {
    final MessageCountPresenter presenter;

    MessageCountCallback(MessageCountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void then(Result<Integer> integerResult) {
        return onCount(integerResult);
    }

    public Void onCount(Result<Integer> r) {
        // Unboxing throws if the loaded count is null. setCount publishes only when the value
        // changes.
        int count = r.getResult();
        presenter.setCount(count);
        return null;
    }
}
