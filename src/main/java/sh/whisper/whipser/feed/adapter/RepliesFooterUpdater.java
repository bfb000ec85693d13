/*
 * Chooses one of three footer states for the replies list each time it is invoked, from the
 * replies presenter's loading flag and item count.
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.FeedItemPresenter;

/**
 * Updates the footer of the replies list.
 */
class RepliesFooterUpdater implements Callback {

    final FeedItemPresenter.RepliesPresenter repliesPresenter;
    final FeedItemBinder owner;

    RepliesFooterUpdater(FeedItemBinder owner, FeedItemPresenter.RepliesPresenter presenter) {
        this.owner = owner;
        this.repliesPresenter = presenter;
    }

    @Override
    public void invoke() {
        // Loading is checked first, so an empty list that is still loading shows the loading
        // footer, not the empty layout.
        if (repliesPresenter.getLoading()) {
            owner.itemView.setFooterView(owner.footerView);
        } else if (repliesPresenter.getItems().size() > 0) {
            owner.itemView.clearFooter();
        } else {
            owner.itemView.setFooterView(owner.emptyLayout);
        }
    }
}
