/*
 * Saves an outgoing message locally once its conversation is resolved, marking it as sending, sent
 * by this user, created now and tied to the conversation's local id, then posts a read-state
 * event. Any exception while saving is posted as an exception event and rethrown, so the chain
 * still fails.
 */
package sh.whisper.whipser.message.usecase;

import java.util.Date;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;

import unnamed.Continuation;
import unnamed.Result;

class LocalMessageSaver implements Continuation<Conversation, Message> {

  final MessageCreator creator;
  final Message message;

  LocalMessageSaver(MessageCreator creator, Message message) {
    this.creator = creator;
    this.message = message;
  }

  @Override
  public Message then(Result<Conversation> conversationResult) {
    return saveLocally(conversationResult);
  }

  public Message saveLocally(Result<Conversation> conversationResult) {
    Conversation conversation = conversationResult.getResult();
    try {
      // The sending state marks an outgoing message before the send result is known.
      this.message.state = Message.STATE_SENDING;
      this.message.createdAt = new Date();
      this.message.byMe    = true;
      this.message.localCid = conversation._id;
      creator.messageStore.putMessage(message);
      // The true flag here differs from the resend path, which posts false.
      creator.dispatcher.post(new MessageReadState(message, true));
      return message;
    } catch (Exception e) {
      creator.dispatcher.post(new MessageExceptionEvent(message, e));
      throw e;
    } 
  }

}
