/*
 * Callback that reacts to the card's replies count: a rise stores the new count and pages in more
 * replies, and otherwise replies are reloaded when hasPreviewWithin(100) holds.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.common.presenter.Callback;

class RepliesCountListener implements Callback {

  final FeedItemPresenter presenter;

  RepliesCountListener(FeedItemPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void invoke() {
    int count = presenter.whisperCardPresenter.getRepliesCount();
    if (count > presenter.repliesCount) {
      presenter.repliesCount = count;
      presenter.repliesPresenter.setHasMore(true);
      presenter.repliesPresenter.loadMore();
    } else if (presenter.repliesPresenter.hasPreviewWithin(100)) {
      presenter.repliesPresenter.loadReplies();
    }
  }
}
