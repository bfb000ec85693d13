/*
 * Fetches a conversation with a given peer from the remote client once a Whisper auth is
 * available. It is used as a continuation: the auth result goes in, and the client's conversation
 * result comes out.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class AuthConversationFetcher implements Continuation<WhisperAuth, Result<Conversation>> {
  /**
   * The owning loader; only its locator's client is used here.
   */
  final PeerConversationLoader loader;
  /**
   * The peer whose conversation is requested, fixed at construction so one instance serves one
   * peer.
   */
  final String peerId;

  AuthConversationFetcher(PeerConversationLoader loader, String peerId) {
    this.loader = loader;
    this.peerId = peerId;
  }

  @Override
  public Result<Conversation> then(Result<WhisperAuth> result) {
    return queryConversation(result);
  }

  public Result<Conversation> queryConversation(Result<WhisperAuth> result) {
    // Reads the auth value without checking for fault or cancellation, so callers should chain
    // this only after a successful auth step.
    WhisperAuth auth = result.getResult();
    Deferred<Conversation> deferred = new Deferred<>();
    // The deferred is handed to the client, and the Result returned below is the one tied to that
    // same deferred.
    loader.locator.client.getConversation(auth, peerId, deferred);
    return deferred.get();
  }
}
