/*
 * Finishes handling an incoming message once its conversation lookup completes. A found
 * conversation leads to storing the message under it, and a failed lookup stores it without a
 * conversation through storeIfNew. Both branches acknowledge the event, so a lookup error does not
 * leave it unacknowledged.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.client.GossipClient$Event$CreateMessage;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;

import unnamed.Continuation;
import unnamed.Result;

class ConversationReceiveCallback implements Continuation<Conversation, Void> {

  final GossipReceiver receiver;
  final Message message;
  final GossipClient$Event$CreateMessage event;

  ConversationReceiveCallback(GossipReceiver receiver, Message message, GossipClient$Event$CreateMessage event) {
    this.receiver = receiver;
    this.message = message;
    this.event = event;
  }

  @Override
  public Void then(Result<Conversation> result) {
    return onConversationResolved(result);
  }

  public Void onConversationResolved(Result<Conversation> conversationResult) {
    if (!conversationResult.isFaulted()) {
      receiver.storeIncoming(message, conversationResult.getResult());
      event.ack();
    } else {
      receiver.storeIfNew(message);
      event.ack();
    }
    return null;
  }

}
