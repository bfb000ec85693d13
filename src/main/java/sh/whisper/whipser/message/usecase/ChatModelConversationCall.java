/*
 * Finds the stored conversation for a chat model's (masterWid, peerId) pair. If none exists, it
 * creates one from the model's fields and stores it, so callers always receive a stored
 * conversation.
 */
package sh.whisper.whipser.message.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.Conversation;

class ChatModelConversationCall implements Callable<Conversation> {
  final ChatModelConversationLoader loader;
  final ChatModel model;

  ChatModelConversationCall(ChatModelConversationLoader loader, ChatModel model) {
    this.loader = loader;
    this.model = model;
  }

  @Override
  public Conversation call() {
    return createConversation();
  }

  public Conversation createConversation() {
    // The lookup key is the same pair that ChatModelConversationLoader uses as its key.
    Conversation conversation = loader.locator.store.getConversation(model.masterWid, model.peerId);
    // A null from the store means no conversation exists yet for this pair.
    if (conversation == null) {
      Conversation n = new Conversation();
      n.createdAt = model.createdAt;
      n.masterWid = model.masterWid;
      n.peerId = model.peerId;
      n.peerGender = model.peerGender;
      n.peerNickname = model.peerNickname;
      n.wid = model.wid;
      // The value returned by putConversation is kept rather than the local object, so the caller
      // gets the store's version. The cid is left unset here.
      conversation = loader.locator.store.putConversation(n);
    }

    // For example, a model whose pair is already stored returns that row, and no new conversation
    // is built.
    return conversation;
  }
}
