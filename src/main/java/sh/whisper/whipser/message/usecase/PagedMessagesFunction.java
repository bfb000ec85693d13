/*
 * Lists one page of a conversation's stored messages before a given id, capped at a limit. It
 * returns an empty list when no conversation was resolved.
 */
package sh.whisper.whipser.message.usecase;

import java.util.ArrayList;
import java.util.List;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;

import unnamed.Continuation;
import unnamed.Result;

class PagedMessagesFunction implements Continuation<Conversation, List<Message>> {
  final MessagesFinder finder;
  /**
   * This is a boxed Long, so null is passed straight to the store, and the store decides what null
   * means.
   */
  final Long beforeId;
  /**
   * The cap on the page size, passed unchanged to the store.
   */
  final int limit;

  PagedMessagesFunction(MessagesFinder finder, Long beforeId, int limit) {
    this.finder = finder;
    this.beforeId = beforeId;
    this.limit = limit;
  }

  @Override
  public List<Message> then(Result<Conversation> result) {
    return findPage(result);
  }

  public List<Message> findPage(Result<Conversation> result) {
    List<Message> messages;
    Conversation conversation = result.getResult();
    // The query uses the conversation's local _id together with beforeId and limit.
    if (conversation != null) {
      messages = finder.messageStore.listMessagesBefore(
          conversation._id,
          beforeId,
          limit
      );
    } else {
      // There is no store call when the conversation is null.
      messages = new ArrayList<>(0);
    }
    return messages;
  }
}
