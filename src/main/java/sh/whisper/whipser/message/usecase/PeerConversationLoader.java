/*
 * Loads a conversation for a peer id from the server. It gets a Whisper auth, fetches with
 * AuthConversationFetcher, then passes the result to StoreSaveFunction, with each input keyed by
 * its peer id.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.MemoizingLoader;
import unnamed.Result;

class PeerConversationLoader extends MemoizingLoader<String, Conversation, String> {
  final ConversationLocator locator;

  PeerConversationLoader(ConversationLocator locator) {
    this.locator = locator;
  }

  @Override
  protected Result<Conversation> fetch(String peerId) {
    // Each step needs the one before it, since the fetch needs the auth value and the save needs
    // the fetched conversation.
    return UserLocator.getInstance().getWhisperAuth()
        .onSuccessTask(new AuthConversationFetcher(this, peerId))
        .onSuccessTask(new StoreSaveFunction(this));
  }

  @Override
  protected String keyOf(String peerId) {
    // The peer id string is its own key.
    return peerId;
  }
}
