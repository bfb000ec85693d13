/*
 * Backs the conversation list. It loads conversations into the view's adapter through
 * ConversationsLoadTask, keeps rows current from message events on the module event bus, and
 * applies favorite, delete and block actions to the selected rows. decrementLoading registers with
 * the bus and starts a load, and incrementLoading unregisters, so events are handled only between
 * those calls. reloadPending records a load request refused by TaskPresenter.execute, which
 * ConversationsLoadTask checks when it succeeds. Changes are announced to subscribers under the
 * "count" and "selectedCount" keys.
 */
package sh.whisper.whipser.message.presenter;

import android.view.View;

import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.TaskPresenter;
import sh.whisper.whipser.message.adapter.ConversationAdapter;
import sh.whisper.whipser.message.model.ConversationModel;
import sh.whisper.whipser.message.module.MessageModule;
import sh.whisper.whipser.message.usecase.ConversationUpdater;
import sh.whisper.whipser.message.usecase.ConversationsFinder;
import sh.whisper.whipser.message.usecase.MessageFailedEvent;
import sh.whisper.whipser.message.usecase.MessageHolder;
import sh.whisper.whipser.message.usecase.MessageReadState;
import sh.whisper.whipser.message.usecase.MessageSucceededEvent;
import sh.whisper.whipser.message.widget.ConversationsView;

import unnamed.LoggingTransformer;
import unnamed.Logger;
import unnamed.Result;

public class ConversationsPresenter extends TaskPresenter {
  @Inject
  ConversationsFinder conversationsFinder;

  @Inject
  ConversationUpdater conversationUpdater;

  ConversationsView view;
  final ConversationAdapter adapter;
  /** Set when a load is asked for while one runs; the running load starts it once it ends. */
  boolean reloadPending;

  /**
   * Injection runs before anything else, so conversationsFinder and conversationUpdater are set
   * before any load. The adapter is taken once from the view and kept.
   */
  public ConversationsPresenter(ConversationsView view) {
    WApplication.inject(this);

    this.view = view;
    this.adapter = view.getAdapter();

    registerLoadingTask();
  }

  /**
   * LoadingIndicatorTask is subscribed under the "loading" key.
   */
  private void registerLoadingTask() {
    subscribe("loading", new LoadingIndicatorTask(this));
  }

  /**
   * Registers for bus events and starts a load right away, so the list is fresh once events begin
   * to arrive.
   */
  public void decrementLoading() {
    MessageModule.getEventBus().register(this);

    Logger.verbose(ConversationsPresenter.class.getName(), "Registered to the EventBus");

    notifyLoading();
  }

  public void incrementLoading() {
    MessageModule.getEventBus().unregister(this);

    Logger.verbose(ConversationsPresenter.class.getName(), "Unregistered to the EventBus");
  }

  /**
   * For example, a MessageHolder event during a running load makes execute return false, so
   * reloadPending becomes true. The flag is only overwritten by the next notifyLoading call.
   */
  public void notifyLoading() {
    // The holder refuses a load while one runs, and that one may have read the store already.
    reloadPending = !execute(new ConversationsLoadTask(this));
  }

  /**
   * Read-state, success and failure events only update the matching row through the adapter, with
   * no reload.
   */
  public void onEventMainThread(MessageReadState event) {
    adapter.updateMessage(event.message);
  }

  public void onEventMainThread(MessageSucceededEvent event) {
    adapter.updateMessage(event.message);
  }

  public void onEventMainThread(MessageFailedEvent event) {
    adapter.updateMessage(event.message);
  }


  /**
   * A new message goes through a full load instead of a row update.
   */
  public void onEventMainThread(MessageHolder event) {
    notifyLoading();
  }

  public int getSelectedCount() {
    return adapter.getSelectedCount();
  }

  public int getCount() {
    return adapter.getCount();
  }

  public void toggleSelection(int position, View view) {
    adapter.toggleSelection(position, view);
    publish("selectedCount");
  }

  public void clearSelection() {
    adapter.clearSelection();
    publish("selectedCount");
  }

  public void startSelectionMode() {
    adapter.setSelectionMode(true);
  }

  public void endSelectionMode() {
    adapter.setSelectionMode(false);
  }

  public void toggleFavoriteSelection() {
    applyToSelection(new ConversationUpdateAction(this))
        .continueWithTask(LoggingTransformer.forVoidKey("ConversationsPresenter.toggleSelectionFavorite"));
  }

  public void deleteSelection() {
    applyToSelection(new ConversationUpdateAction2(this))
        .continueWithTask(LoggingTransformer.forVoidKey("ConversationsPresenter.deleteSelection"));

    publish("count");
  }

  public void blockSelection() {
    applyToSelection(new ConversationRefreshAction(this))
        .continueWithTask(LoggingTransformer.forVoidKey("ConversationsPresenter.blockSelection"));
  }

  /**
   * Chains one ConversationUpdateStep per selected model, each starting after the previous one
   * completes. With two selected rows the chain is start, step A, step B, then RefreshAfterUpdate
   * on the UI thread. With none selected, it goes straight to RefreshAfterUpdate.
   */
  private Result<Void> applyToSelection(final ConversationAction action) {
    List<ConversationModel> selected = adapter.getSelectedConversations();

    Result<Void> task = Result.forResult(null);

    for (final ConversationModel model : selected) {
      task = task.continueWithTask(new ConversationUpdateStep(this, action, model));
    }

    return task.continueWith(new RefreshAfterUpdate(this), Result.UI_THREAD_EXECUTOR);
  }
}
