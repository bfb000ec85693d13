/*
 * Continuation run after a message step that clears the draft for the holder's conversation
 * through the creator's draft service and returns that clear result.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Message;

import unnamed.Continuation;
import unnamed.Result;

class DraftSaveCallback implements Continuation<Message, Result<Void>> {
  final MessageCreator creator;
  final ConversationHolder holder;

  DraftSaveCallback(MessageCreator creator, ConversationHolder holder) {
    this.creator = creator;
    this.holder = holder;
  }

  @Override
  public Result<Void> then(Result<Message> messageResult) {
    return saveDraft(messageResult);
  }

  public Result<Void> saveDraft(Result<Message> messageResult) {
    return creator.draftService.clearDraft(holder);
  }

}
