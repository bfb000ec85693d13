/*
 * Once the replies presenter reports that no more pages remain, the loaded list is the full set,
 * so its size replaces the whisper card's reply count. While more pages remain, the card's own
 * count is left alone. For example, with 7 replies loaded and hasMore false, setRepliesCount(7) is
 * called.
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.FeedItemPresenter;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

class HasMoreCallback implements Callback {

    final FeedItemBinder owner;
    final FeedItemPresenter.RepliesPresenter repliesPresenter;
    final WhisperCardPresenter whisperCardPresenter;

    HasMoreCallback(FeedItemBinder owner,
                    FeedItemPresenter.RepliesPresenter repliesPresenter,
                    WhisperCardPresenter whisperCardPresenter) {
        this.owner = owner;
        this.repliesPresenter = repliesPresenter;
        this.whisperCardPresenter = whisperCardPresenter;
    }

    @Override
    public void invoke() {
        if (!repliesPresenter.getHasMore()) {
            int repliesCount = repliesPresenter.getItems().size();
            whisperCardPresenter.setRepliesCount(repliesCount);
        }
    }
}
