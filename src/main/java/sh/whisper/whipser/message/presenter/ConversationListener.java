/*
 * Receives ChatPresenter's conversation-changed and favorite-toggled notifications; ChatPresenter
 * skips both while no listener is set.
 */
package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

public interface ConversationListener {

  void onConversationChanged(final Conversation conversation, boolean created);

  void onConversationToggled(final Conversation conversation, boolean isFavorite);
}
