/*
 * Makes sure a conversation has a server cid. If the cid is missing, it gets auth, creates the
 * conversation remotely and saves the returned cid. If the cid is present, it returns the input at
 * once.
 */
package sh.whisper.whipser.message.usecase;

import android.util.Pair;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.MemoizingLoader;
import unnamed.Result;

class ConversationLoader extends MemoizingLoader<Conversation, Conversation, Pair<String, String>> {
  final ConversationLocator locator;

  ConversationLoader(ConversationLocator locator) {
    this.locator = locator;
  }

  @Override
  protected Result<Conversation> fetch(final Conversation input) {
    Result<Conversation> result;
    // A null cid means the conversation has not yet been created on the server.
    if (input.cid == null) {
      // The order matters: auth must come before ConversationFetcher can call the client, and
      // ConversationCidUpdater needs the fetch result.
      result = UserLocator.getInstance().getWhisperAuth()
          .onSuccessTask(new ConversationFetcher(this, input))
          .continueWithTask(new ConversationCidUpdater(this, input));
    } else {
      // There is no network call when a cid is present; the same object is returned inside a
      // finished result.
      result = Result.forResult(input);
    }

    return result;
  }

  @Override
  protected Pair<String, String> keyOf(Conversation input) {
    // Keyed like ChatModelConversationLoader, by the (masterWid, peerId) pair.
    return Pair.create(input.masterWid, input.peerId);
  }
}
