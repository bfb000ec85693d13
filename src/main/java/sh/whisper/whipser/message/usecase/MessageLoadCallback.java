/*
 * Loads a conversation's pending messages and marks them read. It updates their state in the store
 * and, in the background, tells the server once for each distinct cid. It returns the loaded list,
 * or an empty list when no conversation was resolved.
 */
package sh.whisper.whipser.message.usecase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;

import sh.whisper.whipser.user.model.GossipAuth;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class MessageLoadCallback implements Continuation<Conversation, List<Message>> {
  final MessageUpdater messageUpdater;

  MessageLoadCallback(MessageUpdater messageUpdater) {
    this.messageUpdater = messageUpdater;
  }

  @Override
  public List<Message> then(Result<Conversation> result) {
    return loadAndMarkRead(result);
  }

  public List<Message> loadAndMarkRead(Result<Conversation> result) {
    Conversation conversation = result.getResult();
    List<Message> messages;

    // A null conversation means resolution found nothing, and the else branch returns an empty
    // list.
    if (conversation != null) {
      messages = messageUpdater.messageStore.listPendingMessages(conversation._id);

      // With no pending messages, both the store update and the server calls are skipped.
      if (!messages.isEmpty()) {
        String cid = messages.get(0).cid;
        List<Long> ids = new ArrayList<>(messages.size());
        // A map keyed by cid removes duplicates. For example, three messages with cids a, a and b
        // give two keys, so two server calls are made. The "Read" values are never read.
        Map<String, String> mids = new HashMap<>();
        for (Message message : messages) {
          ids.add(message._id);
          // The _id values collect into ids for one batch update, while cids fill the map.
          mids.put(message.cid, "Read");
        }

        // One batch update sets the read state on every loaded message id.
        messageUpdater.messageStore.updateMessageStates(ids, Message.STATE_READ);

        // The senders learn their messages were read: one status update per conversation.
        UserLocator.getInstance().getGossipAuth().onSuccess((Result<GossipAuth> auth) -> {
          // Each call gets its own Deferred, and the chained Result is not returned, so the method
          // does not wait for the server.
          for (String read : mids.keySet()) {
            messageUpdater.messageClient.markMessagesRead(auth.getResult(), read, Deferred.<Void>create());
          }
          return null;
        });
      }
    } else {
      // The list has capacity zero, so callers get an empty list rather than null.
      messages = new ArrayList<>(0);
    }

    // This is the list as read before the state update was applied.
    return messages;
  }
}
