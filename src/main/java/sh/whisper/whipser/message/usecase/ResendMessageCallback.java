/*
 * Resends a stored message once the conversation step finishes: it reloads the message by its
 * local id, sets it back to sending, saves it, posts a read-state event, and sends it through the
 * creator with the holder.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;

import unnamed.Continuation;
import unnamed.Result;

class ResendMessageCallback implements Continuation<Conversation, Result<Message>> {

  final MessageCreator creator;
  final Long messageId;
  final ConversationHolder holder;

  ResendMessageCallback(MessageCreator creator, Long messageId, ConversationHolder holder) {
    this.creator = creator;
    this.messageId = messageId;
    this.holder = holder;
  }

  @Override
  public Result<Message> then(Result<Conversation> conversationResult) {
    return resendMessage(conversationResult);
  }

  public Result<Message> resendMessage(Result<Conversation> conversationResult) {
    // messageId must refer to a stored message, because its state is set right away.
    final Message message = creator.messageStore.getMessageById(messageId);
    message.state = Message.STATE_SENDING;
    creator.messageStore.putMessage(message);
    creator.dispatcher.post(new MessageReadState(message, false));
    return creator.sendMessage(holder, message);
  }

}
