/*
 * Receives a loaded conversation from a ChatPresenter that stored this callback through
 * setCallback.
 */
package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

public interface ConversationCallback {

  void onConversationLoaded(Conversation conversation);
}
