/*
 * Wraps ConversationUpdater.toggleRead as a ConversationAction, so applyToSelection can run it on
 * each selected conversation. toggleFavoriteSelection passes this action.
 */
package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Result;

class ConversationUpdateAction implements ConversationAction {
  final ConversationsPresenter presenter;

  ConversationUpdateAction(ConversationsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Result<Void> apply(final Conversation conversation) {
    return presenter.conversationUpdater.toggleRead(conversation);
  }
}
