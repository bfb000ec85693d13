/*
 * Finds conversations by several keys, each as an asynchronous result. Lookups by wid and peer run
 * as a call, lookups by model and cached lookups go through MemoizingLoader instances on the
 * background executor, and lookups by cid run a chain loader built for each call.
 */
package sh.whisper.whipser.message.usecase;

import android.util.Pair;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.client.MessageClient;
import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.store.MessageStore;

import unnamed.MemoizingLoader;
import unnamed.Result;

public class ConversationLocator {

  @Inject MessageClient client;
  @Inject MessageStore store;
  private final MemoizingLoader<Conversation, Conversation, Pair<String, String>> pairCache = new ConversationLoader(this);
  private MemoizingLoader<ChatModel, Conversation, Pair<String, String>> modelCache = new ChatModelConversationLoader(this);
  MemoizingLoader<String, Conversation, String> peerCache = new PeerConversationLoader(this);

  public ConversationLocator() {
    WApplication.inject(this);
  }

  public Result<Conversation> lookup(String masterWid, String peerId) {
    return Result.call(new ConversationLookupCall(this, masterWid, peerId));
  }

  public Result<Conversation> findByModel(ChatModel model) {
    return Result.forResult(model).continueWithTask(modelCache, Result.BACKGROUND_EXECUTOR);
  }

  public Result<Conversation> findCached(ChatModel model) {
    // Chains the model lookup into pairCache, so a cached lookup first resolves the conversation
    // by model and then passes that result to the pair loader.
    return findByModel(model).continueWithTask(pairCache, Result.BACKGROUND_EXECUTOR);
  }

  public Result<Conversation> findByCid(String cid) {
    return new ConversationChainLoader(this, cid).loadChain();
  }

}
