/*
 * Loads a conversation's pending messages. It first resolves the conversation by wid and peer,
 * then hands it to MessageLoadCallback on the background executor, which also marks the messages
 * read.
 */
package sh.whisper.whipser.message.usecase;

import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.client.MessageClient;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.store.MessageStore;

import unnamed.Result;

/**
 * Loads a conversation's messages from the store and updates their state.
 *
 * @see {@link MessageCreator}
 */
public class MessageUpdater {
  @Inject protected MessageStore messageStore;
  @Inject protected MessageClient messageClient;

  public MessageUpdater() {
    WApplication.inject(this);
  }

  /**
   * The store and network work in MessageLoadCallback runs on the background executor, not the
   * caller's thread.
   */
  public Result<List<Message>> loadMessages(ConversationHolder holder) {
    return holder.resolveByWidAndPeer()
        .onSuccess(new MessageLoadCallback(this), Result.BACKGROUND_EXECUTOR);
  }
}
