/*
 * Finishes a remote conversation creation. On success it records an analytics event, copies the
 * server's cid onto the local conversation and saves it. On failure it records a failure event and
 * passes the error on.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

class ConversationCidUpdater implements Continuation<Conversation, Result<Conversation>> {
  final ConversationLoader loader;
  final Conversation conversation;

  ConversationCidUpdater(ConversationLoader loader, Conversation conversation) {
    this.loader = loader;
    this.conversation = conversation;
  }

  @Override
  public Result<Conversation> then(Result<Conversation> result) {
    return saveCid(result);
  }

  public Result<Conversation> saveCid(Result<Conversation> result) {
    // Because ConversationLoader chains this with continueWithTask, it also runs when creation
    // failed, which is why the fault is checked here.
    if (!result.isFaulted()) {
      WApplication.getAnalytics().trackConversationCreated();
      // Only the cid is taken from the server response, and every other field comes from the local
      // conversation.
      conversation.cid = result.getResult().cid;
      // The saved conversation from the store replaces the server result as the value passed
      // downstream.
      result = Result.forResult(loader.locator.store.saveConversation(conversation));
    } else {
      // The faulted result is returned unchanged, so callers still see the original error.
      WApplication.getAnalytics().trackConversationCreatedFailed();
    }
    return result;
  }
}
