/*
 * Resolves a conversation in two stages. It first reads the local store on a background thread,
 * then hands that result to ChainResultFunction, which falls back to a peer load when nothing was
 * found.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

class ConversationChainLoader {
  final ConversationLocator locator;
  final String peerId;

  ConversationChainLoader(ConversationLocator locator, String peerId) {
    this.locator = locator;
    this.peerId = peerId;
  }

  /**
   * continueWithTask passes the lookup's result to the fallback step, including a cancelled one.
   */
  public Result<Conversation> loadChain() {
    return localLookup().continueWithTask(fallbackStep());
  }

  private Continuation<Conversation, Result<Conversation>> fallbackStep() {
    return new ChainResultFunction(this);
  }

  /**
   * StoredConversationCall reads the store using this loader's peerId.
   */
  private Result<Conversation> localLookup() {
    return Result.callInBackground(new StoredConversationCall(this));
  }
}
