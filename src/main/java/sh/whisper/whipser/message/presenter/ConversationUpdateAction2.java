package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Result;

/**
 * Passes the given conversation to the presenter's updater and returns its pending result.
 */
class ConversationUpdateAction2 implements ConversationAction {
    final ConversationsPresenter presenter;

    ConversationUpdateAction2(ConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Result<Void> apply(Conversation c) {
        return presenter.conversationUpdater.unarchive(c);
    }
}
