/*
 * Decides what happens after a local conversation lookup. A cancelled lookup stays cancelled, a
 * missing conversation is loaded by the peer route, and a found one is passed through unchanged.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

class ChainResultFunction implements Continuation<Conversation, Result<Conversation>> {
  final ConversationChainLoader chain;

  ChainResultFunction(ConversationChainLoader chain) {
    this.chain = chain;
  }

  @Override
  public Result<Conversation> then(Result<Conversation> result) {
    return resolve(result);
  }

  public Result<Conversation> resolve(Result<Conversation> result) {
    // Cancellation is checked first, so a cancelled lookup never starts the remote load.
    if (result.isCancelled()) {
      result = Result.cancelled();
    } else if (result.getResult() == null) {
      // not in the local store: load it through the peer conversation loader
      result = Result.forResult(chain.peerId).onSuccessTask(chain.locator.peerCache);
    }
    // When the lookup returned a non-null conversation, the original result object is returned as
    // is.
    return result;
  }
}
