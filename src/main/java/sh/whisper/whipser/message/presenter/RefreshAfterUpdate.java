package sh.whisper.whipser.message.presenter;

import unnamed.Result;
import unnamed.Continuation;

/**
 * Last step of an update chain, and the reload that a load starts once it ends. It tells the
 * presenter to signal loading, whatever the previous step produced.
 */
class RefreshAfterUpdate implements Continuation<Void, Void> {
    final ConversationsPresenter presenter;

    RefreshAfterUpdate(ConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void then(Result<Void> voidResult) {
        return onUpdated(voidResult);
    }

    public Void onUpdated(Result<Void> r) {
        presenter.notifyLoading();
        return null;
    }
}
