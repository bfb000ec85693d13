/*
 * Runs a conversation load for ConversationsPresenter as an ItemLoader. createTask syncs
 * conversations and then reads their models. onSuccess puts the list in the adapter, publishes
 * "count", and posts a follow-up when a load was refused while this one ran.
 */
package sh.whisper.whipser.message.presenter;

import java.util.List;

import sh.whisper.whipser.message.model.ConversationModel;

import unnamed.ItemLoader;
import unnamed.CancelFlag;
import unnamed.Result;

class ConversationsLoadTask
    extends ItemLoader<List<ConversationModel>> {
  final ConversationsPresenter presenter;

  ConversationsLoadTask(final ConversationsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected Result<List<ConversationModel>> createTask(final CancelFlag cancelFlag) {
    // The model read is chained after the sync, so it starts only once the sync's Result
    // completes.
    return presenter.conversationsFinder.syncConversations().continueWithTask(new ConversationsFetchContinuation(this));
  }

  @Override
  protected void onSuccess(final List<ConversationModel> value) {
    // Publishing "count" after setConversations lets subscribers read the adapter's new size.
    presenter.adapter.setConversations(value);

    presenter.publish("count");
    // Posted, so it starts after this load has let go of the holder.
    if (presenter.reloadPending) {
      Result.<Void>forResult(null).continueWith(new RefreshAfterUpdate(presenter), Result.UI_THREAD_EXECUTOR);
    }
  }
}
