package sh.whisper.whipser.message.presenter;

import unnamed.Result;
import unnamed.Continuation;

class FavoriteToggleCallback implements Continuation<Void, Void> {
    final ConversationFavoriteToggle toggle;

    FavoriteToggleCallback(ConversationFavoriteToggle toggle) {
        this.toggle = toggle;
    }

    @Override
    public Void then(Result<Void> voidResult) {
        return onToggled(voidResult);
    }

    /**
     * Runs only after setFavorite succeeds.
     */
    public Void onToggled(Result<Void> r) {
        toggle.presenter.subscribeConversationUpdates();
        return null;
    }
}
