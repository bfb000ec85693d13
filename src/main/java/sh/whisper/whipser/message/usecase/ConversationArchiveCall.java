/*
 * Applies one of two store operations to a conversation, chosen by a boolean flag, and is meant to
 * run as a background Callable.
 */
package sh.whisper.whipser.message.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.message.model.Conversation;

class ConversationArchiveCall implements Callable<Void> {
  final ConversationUpdater updater;
  /**
   * When true, markConversationDeleted runs. When false, deleteConversation runs. Both act on the
   * conversation's _id.
   */
  final boolean archived;
  final Conversation conversation;

  ConversationArchiveCall(ConversationUpdater updater, boolean archived, Conversation conversation) {
    this.updater = updater;
    this.archived = archived;
    this.conversation = conversation;
  }

  @Override
  public Void call() {
    return setArchived();
  }

  public Void setArchived() {
    // Only the conversation's _id reaches the store, so the rest of the object is ignored here.
    if (archived) {
      updater.messageStore.markConversationDeleted(conversation._id);
    } else {
      updater.messageStore.deleteConversation(conversation._id);
    }
    return null;
  }
}
