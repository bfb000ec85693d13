/*
 * Lists a resolved conversation's stored messages that come after a given id. It returns an empty
 * list when no conversation was resolved.
 */
package sh.whisper.whipser.message.usecase;

import java.util.ArrayList;
import java.util.List;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;

import unnamed.Continuation;
import unnamed.Result;

class MessagesSinceFunction implements Continuation<Conversation, List<Message>> {
  final MessagesFinder finder;
  final long sinceId;

  MessagesSinceFunction(MessagesFinder finder, long sinceId) {
    this.finder = finder;
    this.sinceId = sinceId;
  }

  @Override
  public List<Message> then(Result<Conversation> result) {
    return findSince(result);
  }

  /**
   * The query uses the conversation's local _id, not its cid.
   */
  public List<Message> findSince(Result<Conversation> result) {
    List<Message> messages;
    Conversation conversation = result.getResult();
    // A null conversation skips the store, so no query runs.
    if (conversation != null) {
      messages = finder.messageStore.listMessagesAfter(conversation._id, sinceId);
    } else {
      // An empty list with capacity zero is returned instead of null, so callers can iterate it
      // safely.
      messages = new ArrayList<>(0);
    }
    return messages;
  }
}
