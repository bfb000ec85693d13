package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

/**
 * The name says lookup, but it saves the fetched conversation and returns the stored copy.
 */
class StoreLookupFunction implements Continuation<Conversation, Result<Conversation>> {
  final PeerConversationLoader loader;

  StoreLookupFunction(PeerConversationLoader loader) {
    this.loader = loader;
  }

  @Override
  public Result<Conversation> then(Result<Conversation> result) {
    return lookupInStore(result);
  }

  public Result<Conversation> lookupInStore(Result<Conversation> result) {
    // Runs only on success, so a faulted fetch skips the save.
    return Result.forResult(loader.locator.store.saveConversation(result.getResult()));
  }
}
