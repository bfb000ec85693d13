package sh.whisper.whipser.message.presenter;

import unnamed.Result;
import unnamed.ResultHandler;

class DraftLoadCallback implements ResultHandler<String, Void> {
    final ChatPresenter presenter;

    DraftLoadCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void handle(Result<String> sResult) {
        return onDraftLoaded(sResult);
    }

    public Void onDraftLoaded(Result<String> b) {
        // The draft goes to the view exactly as loaded, null included.
        String draft = b.getResult();
        presenter.chatView.setDraft(draft);
        return null;
    }
}
