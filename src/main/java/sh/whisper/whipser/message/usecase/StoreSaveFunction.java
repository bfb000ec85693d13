/*
 * A continuation step that takes a fetched conversation result, saves the conversation through the
 * loader's store and hands back the saved conversation as a completed result.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

/**
 * Saves the fetched conversation and returns the stored copy.
 */
class StoreSaveFunction implements Continuation<Conversation, Result<Conversation>> {
  final PeerConversationLoader loader;

  StoreSaveFunction(PeerConversationLoader loader) {
    this.loader = loader;
  }

  @Override
  public Result<Conversation> then(Result<Conversation> result) {
    // then only delegates, so saveInStore can also be called directly with a result.
    return saveInStore(result);
  }

  public Result<Conversation> saveInStore(Result<Conversation> result) {
    // Runs only on success, so a faulted fetch skips the save.
    return Result.forResult(loader.locator.store.saveConversation(result.getResult()));
  }
}
