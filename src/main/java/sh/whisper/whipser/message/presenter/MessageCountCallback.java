package sh.whisper.whipser.message.presenter;

import unnamed.Result;
import unnamed.Continuation;

class MessageCountCallback implements Continuation<Integer, Void> {
    final MessageCountPresenter presenter;
    /** The refresh that read this count. */
    final int refresh;

    MessageCountCallback(MessageCountPresenter presenter, int refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public Void then(Result<Integer> integerResult) {
        return onCount(integerResult);
    }

    public Void onCount(Result<Integer> r) {
        // Unboxing throws if the loaded count is null. setCount publishes only when the value
        // changes.
        int count = r.getResult();
        // Reads finish in any order: one for an older refresh may miss a message a newer one counts.
        if (refresh == presenter.refreshes.get()) {
            presenter.setCount(count);
        }
        return null;
    }
}
