/*
 * Handles a swipe-dismissed reply row. It removes the reply from the presenter's items, decrements
 * the card's reply count and publishes "items" so subscribers refresh.
 */
package sh.whisper.whipser.feed.adapter;

import android.widget.AbsListView;

import sh.whisper.whipser.common.widget.menulist.SwipeMenuListener;
import sh.whisper.whipser.feed.presenter.FeedItemPresenter;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

class SwipeDeleteListener implements SwipeMenuListener {

    final WhisperCardPresenter cardPresenter;
    final FeedItemPresenter.RepliesPresenter repliesPresenter;
    final FeedItemBinder owner;

    SwipeDeleteListener(FeedItemBinder owner, WhisperCardPresenter cardPresenter,
                               FeedItemPresenter.RepliesPresenter repliesPresenter) {
        this.owner = owner;
        this.cardPresenter = cardPresenter;
        this.repliesPresenter = repliesPresenter;
    }

    @Override
    public void onDismiss(AbsListView parent, int index) {
        // The dismissed index is one past the item index, so a dismissal at index 3 removes item
        // 2.
        owner.presenter.getItems().remove(index - 1);
        // The count is clamped so it never goes below zero: a count of 0 stays 0.
        cardPresenter.setRepliesCount(Math.max(cardPresenter.getRepliesCount() - 1, 0));
        repliesPresenter.publish("items");
    }
}
