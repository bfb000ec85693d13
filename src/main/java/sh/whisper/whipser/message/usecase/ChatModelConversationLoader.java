/*
 * Turns a ChatModel into its stored conversation. The lookup or create step runs on a background
 * thread, and each input is keyed by its masterWid and peerId.
 */
package sh.whisper.whipser.message.usecase;

import android.util.Pair;

import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.Conversation;

import unnamed.MemoizingLoader;
import unnamed.Result;

class ChatModelConversationLoader extends MemoizingLoader<ChatModel, Conversation, Pair<String, String>> {
  final ConversationLocator locator;

  ChatModelConversationLoader(ConversationLocator locator) {
    this.locator = locator;
  }

  @Override
  protected Result<Conversation> fetch(ChatModel input) {
    // The store work in ChatModelConversationCall runs off the calling thread.
    return Result.callInBackground(new ChatModelConversationCall(this, input));
  }

  @Override
  protected Pair<String, String> keyOf(ChatModel input) {
    // Android's Pair compares both members, so two models with the same masterWid and peerId give
    // equal keys.
    return Pair.create(input.masterWid, input.peerId);
  }
}
