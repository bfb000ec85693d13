/*
 * Forms the second step of a conversation load. Once the sync Result completes, it ignores that
 * result and returns the presenter's ConversationsFinder.loadModels Result. Because that Result is
 * returned, the chain waits for the models.
 */
package sh.whisper.whipser.message.presenter;

import java.util.List;

import sh.whisper.whipser.message.model.ConversationModel;

import unnamed.Continuation;
import unnamed.Result;

class ConversationsFetchContinuation implements Continuation<Void, Result<List<ConversationModel>>> {
  final ConversationsLoadTask task;

  ConversationsFetchContinuation(ConversationsLoadTask task) {
    this.task = task;
  }

  @Override
  public Result<List<ConversationModel>> then(final Result<Void> task) {
    return fetchConversations(task);
  }

  /**
   * The argument is not inspected, so the models are read whatever the sync produced.
   */
  public Result<List<ConversationModel>> fetchConversations(final Result<Void> ignored) {
    return task.presenter.conversationsFinder.loadModels();
  }
}
