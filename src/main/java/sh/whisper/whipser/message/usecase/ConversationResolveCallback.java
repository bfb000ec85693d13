/*
 * Continues message sending once the target conversation is resolved: a found conversation is
 * handed to the creator's sendAsUser, whose result is returned. A failed lookup reports the
 * failure for the message through the creator's dispatcher and returns a failed result with the
 * same error, so later steps see the failure.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;

import unnamed.Continuation;
import unnamed.Result;

class ConversationResolveCallback implements Continuation<Conversation, Result<Message>> {

  final MessageCreator creator;
  final Message message;

  ConversationResolveCallback(MessageCreator creator, Message message) {
    this.creator = creator;
    this.message = message;
  }

  @Override
  public Result<Message> then(Result<Conversation> conversationResult) {
    return resolveConversation(conversationResult);
  }

  public Result<Message> resolveConversation(Result<Conversation> conversationResult) {
    if (!conversationResult.isFaulted()) {
      final Conversation conversation = conversationResult.getResult();
      return creator.sendAsUser(conversation, message);
    } else {
      final Exception e = conversationResult.getError();
      creator.notifyFailure(message, creator.dispatcher, e);
      return Result.forError(e);
    }
  }
}
