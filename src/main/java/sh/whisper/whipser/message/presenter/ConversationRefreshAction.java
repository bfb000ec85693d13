package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Result;

/**
 * Asks the presenter's updater to refresh the given conversation and returns the pending result.
 */
class ConversationRefreshAction implements ConversationAction {
    final ConversationsPresenter presenter;

    ConversationRefreshAction(ConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Result<Void> apply(Conversation c) {
        return presenter.conversationUpdater.archive(c);
    }
}
