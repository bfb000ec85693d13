package sh.whisper.whipser.message.presenter;

import unnamed.Result;
import unnamed.Continuation;

class DraftLoadCallback implements Continuation<String, Void> {
    final ChatPresenter presenter;

    DraftLoadCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void then(Result<String> sResult) {
        return onDraftLoaded(sResult);
    }

    public Void onDraftLoaded(Result<String> b) {
        // The draft goes to the view exactly as loaded, null included.
        String draft = b.getResult();
        presenter.chatView.setDraft(draft);
        return null;
    }
}
