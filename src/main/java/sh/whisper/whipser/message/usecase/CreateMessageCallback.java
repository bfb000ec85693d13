/*
 * Continuation that takes the message from an earlier step and sends it through the creator with
 * its conversation holder.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Message;

import unnamed.Continuation;
import unnamed.Result;

class CreateMessageCallback implements Continuation<Message, Result<Message>> {

  final MessageCreator creator;
  final ConversationHolder holder;

  CreateMessageCallback(MessageCreator creator, ConversationHolder holder) {
    this.creator = creator;
    this.holder = holder;
  }

  @Override
  public Result<Message> then(Result<Message> messageResult) {
    return createMessage(messageResult);
  }

  public Result<Message> createMessage(Result<Message> messageResult) {
    // Returns the creator's send result, so the chain continues with the sent message.
    return creator.sendMessage(holder, messageResult.getResult());
  }

}
