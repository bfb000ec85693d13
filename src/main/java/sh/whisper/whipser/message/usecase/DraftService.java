/*
 * Saves, clears and reads the draft of a conversation: each method resolves the holder's
 * conversation, then runs a draft step on the background executor only if that succeeds.
 */
package sh.whisper.whipser.message.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.store.MessageStore;

import unnamed.Result;

public class DraftService {

  @Inject protected MessageStore messageStore;

  public DraftService() {
    WApplication.inject(this);
  }

  public Result<Void> saveDraft(ConversationHolder holder, String text) {
    // Saving resolves by model, while clearing and loading resolve by wid and peer.
    return holder.resolveByModel().onSuccess(new DraftSaver(this, text), Result.BACKGROUND_EXECUTOR);
  }

  public Result<Void> clearDraft(ConversationHolder holder) {
    return holder.resolveByWidAndPeer().onSuccess(new DraftClearer(this), Result.BACKGROUND_EXECUTOR);
  }

  public Result<String> loadDraft(ConversationHolder holder) {
    return holder.resolveByWidAndPeer().onSuccess(new DraftReader(this), Result.BACKGROUND_EXECUTOR);
  }

}
