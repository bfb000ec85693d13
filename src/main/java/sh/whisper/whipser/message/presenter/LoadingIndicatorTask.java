/*
 * Subscribed by ConversationsPresenter under "loading"; each invoke mirrors the presenter's
 * getLoading value onto the view's refresh indicator.
 */
package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.common.presenter.Callback;

class LoadingIndicatorTask implements Callback {
  final ConversationsPresenter presenter;

  LoadingIndicatorTask(final ConversationsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void invoke() {
    presenter.view.setRefreshing(presenter.getLoading());
  }
}
