/*
 * Shows the whisper_not_exists toast whenever the card presenter, subscribed under "notExist",
 * reports getNotExist as true. A false value shows nothing, and each true notification shows the
 * toast again.
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

import unnamed.ToastUtils;

class NotExistCallback implements Callback {

    final FeedItemBinder owner;
    final WhisperCardPresenter presenter;

    NotExistCallback(FeedItemBinder owner, WhisperCardPresenter presenter) {
        this.owner = owner;
        this.presenter = presenter;
    }

    @Override
    public void invoke() {
        if (presenter.getNotExist()) {
            ToastUtils.showToastResource(R.string.whisper_not_exists);
        }
    }
}
