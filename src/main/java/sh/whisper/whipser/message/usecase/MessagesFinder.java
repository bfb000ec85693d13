/*
 * Reads pages of stored messages for a conversation. Each method first resolves the conversation
 * by wid and peer, then runs a store query on the background executor.
 */
package sh.whisper.whipser.message.usecase;

import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.store.MessageStore;

import unnamed.Result;

public class MessagesFinder {
  @Inject protected MessageStore messageStore;

  public MessagesFinder() {
    WApplication.inject(this);
  }

  /**
   * Pages backwards: up to limit messages before lastLoadedId, through PagedMessagesFunction.
   */
  public Result<List<Message>> findMessages(ConversationHolder holder, Long lastLoadedId, int limit) {
    return holder.resolveByWidAndPeer()
        .onSuccess(new PagedMessagesFunction(this, lastLoadedId, limit), Result.BACKGROUND_EXECUTOR);
  }

  /**
   * Reads forwards: messages after lastLoadedId, through MessagesSinceFunction, with no limit.
   */
  public Result<List<Message>> findMessagesSince(ConversationHolder holder, long lastLoadedId) {
    return holder.resolveByWidAndPeer().onSuccess(new MessagesSinceFunction(this, lastLoadedId), Result.BACKGROUND_EXECUTOR);
  }
}
