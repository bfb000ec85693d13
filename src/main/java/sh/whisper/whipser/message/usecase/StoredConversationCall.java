/*
 * Reads the stored conversation for the owning chain loader as a background Callable.
 */
package sh.whisper.whipser.message.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.message.model.Conversation;

class StoredConversationCall implements Callable<Conversation> {
  final ConversationChainLoader chain;

  StoredConversationCall(ConversationChainLoader chain) {
    this.chain = chain;
  }

  @Override
  public Conversation call() {
    return readFromStore();
  }

  public Conversation readFromStore() {
    // The chain's peerId is passed as the argument to getConversationByCid.
    return chain.locator.store.getConversationByCid(chain.peerId);
  }
}
