/*
 * Resolves and holds the conversation for one chat model. Each resolve method returns the held
 * conversation if there is one, and otherwise asks the injected locator and passes a success on to
 * storer, which is built with this holder.
 */
package sh.whisper.whipser.message.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

public class ConversationHolder  {
  Conversation conversation;
  @Inject ConversationLocator locator;
  private Continuation<Conversation, Conversation> storer = new ConversationStorer(this);
  private ChatModel model;

  public ConversationHolder(ChatModel model) {
    WApplication.inject(this);
    this.model = model;
  }

  public Result<Conversation> resolveByWidAndPeer() {
    return conversation != null ? Result.forResult(conversation) : locator.lookup(model.masterWid, model.peerId).onSuccess(storer);
  }

  public Result<Conversation> resolveByModel() {
    return conversation != null ? Result.forResult(conversation) : locator.findByModel(model).onSuccess(storer);
  }

  public Result<Conversation> resolveExisting() {
    // Unlike the other two methods, a held conversation without a cid does not count here, so it
    // is looked up again.
    return conversation != null && conversation.cid != null ? Result.forResult(conversation) : locator.findCached(model).onSuccess(storer);
  }

}
