/*
 * Reads a stored conversation by master wid and peer id as a Callable, so it can run on a
 * background executor.
 */
package sh.whisper.whipser.message.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.message.model.Conversation;

class ConversationLookupCall implements Callable<Conversation> {
  final ConversationLocator locator;
  final String masterWid;
  final String peerId;

  ConversationLookupCall(ConversationLocator locator, String masterWid, String peerId) {
    this.locator = locator;
    this.masterWid = masterWid;
    this.peerId = peerId;
  }

  @Override
  public Conversation call() {
    return lookupConversation();
  }

  public Conversation lookupConversation() {
    // This returns whatever the store gives for the pair, which may be null when no conversation
    // is stored.
    return locator.store.getConversation(masterWid, peerId);
  }
}
