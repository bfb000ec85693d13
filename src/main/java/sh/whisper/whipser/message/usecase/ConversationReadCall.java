/*
 * Writes a conversation's boolean flag to the store as a background Callable. The flag is passed
 * to the store's setConversationFavorite.
 */
package sh.whisper.whipser.message.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.message.model.Conversation;

class ConversationReadCall implements Callable<Void> {
  final ConversationUpdater updater;
  final Conversation conversation;
  final boolean read;

  ConversationReadCall(ConversationUpdater updater, Conversation conversation, boolean read) {
    this.updater = updater;
    this.conversation = conversation;
    this.read = read;
  }

  @Override
  public Void call() {
    return saveReadState();
  }

  public Void saveReadState() {
    // The whole conversation object and the flag are passed, and the result is always null.
    updater.messageStore.setConversationFavorite(conversation, read);
    return null;
  }
}
