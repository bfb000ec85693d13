package sh.whisper.whipser.message.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.store.MessageStore;

import unnamed.Result;

/**
 * Drafts are keyed by conversation, so every call first resolves the holder.
 */
public class DraftService {

  @Inject protected MessageStore messageStore;

  public DraftService() {
    WApplication.inject(this);
  }

  public Result<Void> saveDraft(ConversationHolder holder, String text) {
    // Saving resolves by model; clearing and loading resolve by master wid and peer.
    return holder.resolveByModel().thenOn(new DraftSaver(this, text), Result.DEFAULT_EXECUTOR);
  }

  public Result<Void> clearDraft(ConversationHolder holder) {
    return holder.resolveByWidAndPeer().thenOn(new DraftClearer(this), Result.DEFAULT_EXECUTOR);
  }

  public Result<String> loadDraft(ConversationHolder holder) {
    return holder.resolveByWidAndPeer().thenOn(new DraftReader(this), Result.DEFAULT_EXECUTOR);
  }

}
