/*
 * Chooses where the reply-bar hint gets its count. While more pages remain, it uses the card's
 * reported total; once all are loaded, it uses the size of the loaded list. With hasMore true and
 * a card count of 12, the hint shows "13#"; with hasMore false and 3 loaded replies, it shows
 * "4#".
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.FeedItemPresenter;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

class RepliesCountCallback implements Callback {

    final FeedItemBinder owner;
    final FeedItemPresenter.RepliesPresenter repliesPresenter;
    final WhisperCardPresenter whisperCardPresenter;

    RepliesCountCallback(FeedItemBinder owner,
                         FeedItemPresenter.RepliesPresenter repliesPresenter,
                         WhisperCardPresenter whisperCardPresenter) {
        this.owner = owner;
        this.repliesPresenter = repliesPresenter;
        this.whisperCardPresenter = whisperCardPresenter;
    }

    @Override
    public void invoke() {
        if (!repliesPresenter.getHasMore()) {
            owner.updateReplyHint(repliesPresenter.getItems().size());
        } else {
            int repliesCount = whisperCardPresenter.getRepliesCount();
            owner.updateReplyHint(repliesCount);
        }
    }
}
