/*
 * Sends one outgoing message once the sender's authorization result arrives. Photos run an upload
 * call on the background executor and then a save callback on the UI thread, while other types go
 * straight to the message client. A faulted authorization is logged, reported through the
 * creator's dispatcher and returned as a failed result carrying the same error.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.model.MessageType;
import sh.whisper.whipser.user.model.GossipAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Logger;
import unnamed.Result;

class AuthorizedMessageCallback implements Continuation<GossipAuth, Result<Message>> {

  final MessageCreator creator;
  final Message message;
  final Conversation conversation;

  AuthorizedMessageCallback(MessageCreator creator, Message message, Conversation conversation) {
    this.creator = creator;
    this.message = message;
    this.conversation = conversation;
  }

  @Override
  public Result<Message> then(Result<GossipAuth> authResult) {
    return sendWithAuth(authResult);
  }

  public Result<Message> sendWithAuth(Result<GossipAuth> authResult) {
    if (!authResult.isFaulted()) {
      if (message.type == MessageType.Photo) {
        return Result.call(new MessageUploadCall(this, authResult), Result.BACKGROUND_EXECUTOR).continueWith(new MessageSaveCallback(this), Result.UI_THREAD_EXECUTOR);
      } else {
        // The client answers through this deferred instead of a return value, and deferred.get()
        // exposes that answer as a result so the create handler can chain on it.
        final Deferred<String> deferred = Deferred.create();
        creator.messageClient.sendMessage(authResult.getResult(), conversation.cid, message, deferred);
        return deferred.get().continueWith(new MessageCreateResultHandler(this), Result.BACKGROUND_EXECUTOR);
      }
    } else {
      Logger.info(MessageCreator.class.getName(), String.format("Create message unable to find user"));
      final Exception e = authResult.getError();
      creator.notifyFailure(message, creator.dispatcher, e);
      return Result.forError(e);
    }
  }

}
