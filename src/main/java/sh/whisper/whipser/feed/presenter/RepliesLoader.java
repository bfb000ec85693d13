/*
 * Loads the first page of up to 100 replies for the feed item's whisper and merges them into the
 * replies presenter. After a success it recomputes hasMore from the item's replies count. While
 * more replies exist and fewer than 100 are held, it starts the presenter and asks for more. A
 * failure turns paging off.
 */
package sh.whisper.whipser.feed.presenter;

import java.util.ArrayList;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.Reply;

import unnamed.CancelFlag;
import unnamed.ContainerLoader;
import unnamed.Result;

class RepliesLoader extends ContainerLoader<Reply> {
  final FeedItemPresenter.RepliesPresenter presenter;

  RepliesLoader(FeedItemPresenter.RepliesPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected Result<Container<Reply>> createTask(CancelFlag cancelFlag) {
    return presenter.feedItemPresenter.repliesFinder
        .fetchRepliesPage(
            presenter.feedItemPresenter.getItem()
                .getWid(), 0, 100, cancelFlag);
  }

  @Override
  protected void onSuccess(Container<Reply> result) {
    presenter.mergeReplies(result.getItems());
    int n = presenter.getItems().size();
    presenter.setHasMore(n < presenter.feedItemPresenter.getItem()
        .getRepliesCount());
    // With 40 of 250 replies held, more are requested; once 100 or more are held this chain stops
    // even if hasMore is true.
    if (presenter.getHasMore() && n < 100) {
      presenter.start();
      presenter.loadMore();
    }
  }

  @Override
  protected void onError(Exception e) {
    super.onError(e);
    presenter.setHasMore(false);
    // An empty list is set only when nothing is held, so replies that are already loaded are kept.
    if (presenter.getItems().isEmpty())
      presenter.setItems(new ArrayList<Reply>());
  }
}
