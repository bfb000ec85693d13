/*
 * Saves a resolved conversation into a ConversationHolder and passes that same value on down the
 * chain.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

class ConversationStorer implements Continuation<Conversation, Conversation> {
  final ConversationHolder holder;

  ConversationStorer(ConversationHolder holder) {
    this.holder = holder;
  }

  @Override
  public Conversation then(Result<Conversation> resolveResult) {
    return storeConversation(resolveResult);
  }

  /**
   * It does not check for a fault, so a failed result would store whatever getResult gives.
   */
  public Conversation storeConversation(Result<Conversation> resolveResult) {
    Conversation conversation = resolveResult.getResult();
    // Later reads of holder.conversation see this value.
    holder.conversation = conversation;
    return conversation;
  }
}
