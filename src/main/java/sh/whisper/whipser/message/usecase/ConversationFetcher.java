/*
 * Asks the remote client to create a conversation for a local conversation's wid, using the auth
 * passed in. It is the network step between getting auth and storing the cid.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class ConversationFetcher implements Continuation<WhisperAuth, Result<Conversation>> {
  final ConversationLoader loader;
  final Conversation conversation;

  ConversationFetcher(ConversationLoader loader, Conversation conversation) {
    this.loader = loader;
    this.conversation = conversation;
  }

  @Override
  public Result<Conversation> then(Result<WhisperAuth> result) {
    return fetchConversation(result);
  }

  public Result<Conversation> fetchConversation(Result<WhisperAuth> result) {
    Deferred<Conversation> deferred = new Deferred<>();
    // Only conversation.wid is sent, and the auth value is read without a fault check, so this
    // step must follow a successful auth.
    loader.locator.client.createConversation(result.getResult(), conversation.wid, deferred);

    // The returned Result is the one bound to the deferred handed to the client.
    return deferred.get();
  }
}
