/*
 * Changes a conversation's read and archive state through asynchronous calls built with this
 * updater. setRead runs a single call; toggleRead picks the new value from the favorite flag and
 * records an analytics event first; archive and unarchive share updateArchived.
 */
package sh.whisper.whipser.message.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.client.MessageClient;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.store.MessageStore;

import unnamed.Result;

public class ConversationUpdater {

  @Inject protected MessageClient messageClient;
  @Inject protected MessageStore messageStore;

  public ConversationUpdater() {
    WApplication.inject(this);
  }

  public Result<Void> setRead(Conversation conversation, boolean read) {
    return Result.call(new ConversationReadCall(this, conversation, read));
  }

  public Result<Void> toggleRead(Conversation conversation) {
    Result<Void> toggleCall;
    if (conversation.favorite) {
      WApplication.getAnalytics().trackUnfavoriteConversation();
      toggleCall = setRead(conversation, false);
    } else {
      WApplication.getAnalytics().trackFavoriteConversation();
      toggleCall = setRead(conversation, true);
    }
    return toggleCall;
  }

  private Result<Void> updateArchived(Conversation conversation, boolean unread) {
    Result<Void> readTransformer = Result.call(new ConversationArchiveCall(this, unread, conversation));
    // Only a conversation with a cid continues past the local archive call: the current auth is
    // loaded, the read marker runs, and then the online status callback runs. Without a cid the
    // local call's result is returned as it is.
    if (conversation.cid != null) {
      Result<Void> then = readTransformer.onSuccessTask(new CurrentAuthLoader(this)).onSuccessTask(new ConversationReadMarker(this, unread, conversation));
      return then.continueWithTask(new OnlineStatusCallback(this, unread));
    } else {
      return readTransformer;
    }
  }

  public Result<Void> archive(Conversation conversation) {
    return updateArchived(conversation, true);
  }

  public Result<Void> unarchive(Conversation conversation) {
    return updateArchived(conversation, false);
  }

}
